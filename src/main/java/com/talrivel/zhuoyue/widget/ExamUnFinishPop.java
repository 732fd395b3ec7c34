/*
 * Warning dialog shown when practice is unfinished. The layout is inflated into groupView, and the
 * constructor binds the still-submit and keep-going buttons to this class. onClick forwards each
 * choice to OnExamUnFinishClickListener. The card scales in with the base default animation and
 * registers no tap-to-dismiss view.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 练习未完成弹出提示框
 */
public class ExamUnFinishPop extends BasePopupWindow implements View.OnClickListener {


    private OnExamUnFinishClickListener onExamUnFinishClickListener;
    private View groupView;

    public void setOnExamUnFinishClickListener(OnExamUnFinishClickListener onExamUnFinishClickListener) {
        this.onExamUnFinishClickListener = onExamUnFinishClickListener;
    }

    public ExamUnFinishPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // Buttons are bound only if groupView was already inflated by super(context).
        if (groupView == null) {
            return;
        }
        groupView.findViewById(R.id.exam_still_put).setOnClickListener(this);
        groupView.findViewById(R.id.exam_goon_exam).setOnClickListener(this);
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_un_finish, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        // Null registers no view for tap-to-dismiss.
        return null;
    }


    public interface OnExamUnFinishClickListener {
        /**
         * 仍然提交
         */
        void onExamUnFinishClick();

        /**
         * 继续考试
         */
        void onExamContinueClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_still_put:
                // This branch does not dismiss, so the popup stays open unless the listener closes
                // it. The listener must be set, since there is no null check.
                onExamUnFinishClickListener.onExamUnFinishClick();
                break;
            case R.id.exam_goon_exam:
                // Here the popup is dismissed before the listener is told to continue.
                dismiss();
                onExamUnFinishClickListener.onExamContinueClick();
                break;
        }
    }
}
