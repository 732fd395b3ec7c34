/*
 * Top-sliding sort menu with three options. Each tap sends a fixed integer code to
 * OnSortClickListener and closes the popup. Back press and outside touch also close it. The layout
 * slides down 600dp on show and back up with overshoot on exit.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class ExamOrderPop extends BasePopupWindow {
    private OnSortClickListener onSortClickListener;

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public ExamOrderPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        // The codes sent are 0 for tv_order_one, 1 for tv_order_two and 3 for tv_order_four. The
        // listener interprets them, so changing a code changes the sort requested.
        findViewById(R.id.tv_order_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check: setOnSortClickListener must be called before the user can tap an
                // option.
                onSortClickListener.onSortClick(0);
                dismiss();
            }
        });
        findViewById(R.id.tv_order_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClickListener.onSortClick(1);
                dismiss();
            }
        });
        findViewById(R.id.tv_order_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClickListener.onSortClick(3);
                dismiss();
            }
        });
    }

    public interface OnSortClickListener {
        /**
         * 点击排序按钮
         *
         * @param sort
         */
        void onSortClick(int sort);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 600dp above its resting position and slides down over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 600),
                0);
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Exits upward by the same 600dp. OvershootInterpolator carries it past the end before it
        // settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, 0,
                -DimensUtils.dipToPx(getContext(), 600));
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        // Gives the base class the whole popup view as the tap-to-dismiss target.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_order_from_top);
    }

    @Override
    public View initAnimaView() {
        // popup_anima is the view the show and exit animations move.
        return findViewById(R.id.popup_anima);
    }
}
