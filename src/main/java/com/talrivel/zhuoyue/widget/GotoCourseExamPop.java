package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 当前章节有练习题,提示前去做题
 */
public class GotoCourseExamPop extends BasePopupWindow implements View.OnClickListener {

    private OnGotoCourseExamClickListener listener;

    public GotoCourseExamPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.goto_course_exam_yes).setOnClickListener(this);
        findViewById(R.id.goto_course_exam_no).setOnClickListener(this);
    }

    public void setOnGotoCourseExamClickListener(OnGotoCourseExamClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_goto_course_exam);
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
        if (v.getId() == R.id.goto_course_exam_yes && listener != null) {
            listener.onGotoCourseExamClick();
        } else {
            dismiss();
        }
    }

    public interface OnGotoCourseExamClickListener {
        void onGotoCourseExamClick();
    }
}
