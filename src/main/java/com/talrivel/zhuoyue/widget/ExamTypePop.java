/*
 * Top-sliding question type menu with five TextView options kept in a list, where each option's
 * index is its position. The first option starts selected. A tap clears every selection, marks the
 * tapped view, reports its position and text to OnTypeClickListener if one is set, and dismisses.
 * Selection state lives in the views, so it carries over between shows of the same instance.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ExamTypePop extends BasePopupWindow {
    /**
     * Order matters: index 0 is tv_type_one and index 4 is tv_type_five, and that index is what
     * the listener receives.
     */
    private List<TextView> list;
    private OnTypeClickListener onTypeClickListener;

    public ExamTypePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        list = new ArrayList<>();
        list.add((TextView) findViewById(R.id.tv_type_one));
        list.add((TextView) findViewById(R.id.tv_type_two));
        list.add((TextView) findViewById(R.id.tv_type_three));
        list.add((TextView) findViewById(R.id.tv_type_four));
        list.add((TextView) findViewById(R.id.tv_type_five));
        // Clears any selected state from the layout so that only the first option starts
        // highlighted.
        cancelAllSelect();
        list.get(0).setSelected(true);
        for (int i = 0; i < list.size(); i++) {
            // Each listener captures its index at creation, so reordering the list changes the
            // numbers reported.
            list.get(i).setOnClickListener(new MyOnClickListener(i));
        }
    }

    public interface OnTypeClickListener {
        /**
         * 点击试题类型
         *
         * @param sort
         * @param type
         */
        void onTypeClick(int sort, String type);
    }

    private class MyOnClickListener implements View.OnClickListener {
        /**
         * Sent as the listener's first argument, the one the interface names sort.
         */
        private int position;

        public MyOnClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            cancelAllSelect();
            TextView textView = (TextView) v;
            textView.setSelected(true);
            // A null listener is tolerated here: the selection still updates and the popup still
            // closes.
            if (onTypeClickListener != null) {
                onTypeClickListener.onTypeClick(position, textView.getText().toString());
            }
            dismiss();
        }
    }

    private void cancelAllSelect() {
        // Guards calls made before the constructor has assigned the list.
        if (list == null) {
            return;
        }
        for (TextView textView : list) {
            textView.setSelected(false);
        }
    }

    public OnTypeClickListener getOnTypeClickListener() {
        return onTypeClickListener;
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 600dp above over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 600),
                0);
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides back up 600dp, overshooting the end before it settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, 0,
                -DimensUtils.dipToPx(getContext(), 600));
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        // The whole popup view is the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_type_from_top);
    }

    @Override
    public View initAnimaView() {
        // popup_anima is the view the animations move.
        return findViewById(R.id.popup_anima);
    }
}
