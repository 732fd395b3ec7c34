/*
 * Notice that a course has been taken off sale; back press and outside taps are disabled, so its
 * single yes button is the only way to close it, and that button dismisses before calling the
 * optional finish listener.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程已下架提示框,确认后退出课程
 */
public class OffLineCoursePop extends BasePopupWindow {

    private OnFinishClickListener onFinishClickListener;

    public OffLineCoursePop(Context context) {
        super(context);
        setBackPressEnable(false);
        setDismissWhenTouchOuside(false);
        // Dismiss runs whether or not a listener is set, so the button always closes the popup.
        findViewById(R.id.offline_course_yes).setOnClickListener(v -> {
            dismiss();
            if (onFinishClickListener != null) {
                onFinishClickListener.onFinishClick();
            }
        });
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_offline_course);
    }

    @Override
    public View initAnimaView() {
        // Target view for the default scale animation returned by initShowAnimation.
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnFinishClickListener {
        void onFinishClick();
    }
}
