/*
 * Top-sliding sort menu offering time and price order in both directions. Each entry sends a code
 * from 1 to 4 to OnSortClickListener and closes the popup. Back press and outside touch close it
 * too. It slides down 600dp in 250 ms on show and back up with overshoot on exit.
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

import razerdp.basepopup.BasePopupWindow;

public class ExamSortPop extends BasePopupWindow {
    private OnSortClickListener onSortClickListener;

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public ExamSortPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.sort_time_low_to_high)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time low to high sends 1 and time high to low sends 2. The listener is called
                // without a null check, so set it before the menu can be tapped.
                onSortClickListener.onSortClick(1);
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.sort_time_high_to_low)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClickListener.onSortClick(2);
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.sort_price_high_to_low)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price high to low is code 3 and price low to high is code 4. This order is the
                // reverse of the time pair's, so keep the values as they are when editing the
                // layout.
                onSortClickListener.onSortClick(3);
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.sort_price_low_to_high)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClickListener.onSortClick(4);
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
        // Leaves upward by the same 600dp. The overshoot interpolator pushes it past the end point
        // before it settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0, 0,
                -DimensUtils.dipToPx(getContext(), 600));
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        // The whole popup view is passed as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_sort_from_top);
    }

    @Override
    public View initAnimaView() {
        // popup_anima is the view the animations move.
        return findViewById(R.id.popup_anima);
    }
}
