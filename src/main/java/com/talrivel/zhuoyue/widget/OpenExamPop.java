package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程章节练习开启提示框
 */
public class OpenExamPop extends BasePopupWindow implements View.OnClickListener {

    private OnExamExitClickListener onExamExitClickListener;

    public OpenExamPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(false);
        findViewById(R.id.open_exam_yes).setOnClickListener(this);
        findViewById(R.id.open_exam_no).setOnClickListener(this);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_open_exam);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.open_exam_yes && onExamExitClickListener != null) {
            onExamExitClickListener.onExamExitClick();
        }
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
    }
}
