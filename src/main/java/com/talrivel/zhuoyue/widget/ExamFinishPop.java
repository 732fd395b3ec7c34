/*
 * Confirmation dialog shown when practice is done. onCreatePopupView inflates the layout into
 * groupView, the constructor binds the yes and no buttons to this class, and onClick forwards the
 * choice to the listener and closes. It scales in with the base class default animation and
 * registers no click-to-dismiss view.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 练习完成弹出提示框
 */
public class ExamFinishPop extends BasePopupWindow implements View.OnClickListener {


    private OnExamFinishClickListener onExamFinishClickListener;
    private View groupView;

    public void setOnExamFinishClickListener(OnExamFinishClickListener onExamFinishClickListener) {
        this.onExamFinishClickListener = onExamFinishClickListener;
    }

    public ExamFinishPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // Buttons are bound only if groupView was already inflated during super(context);
        // otherwise taps on them are not handled.
        if (groupView == null) {
            return;
        }
        groupView.findViewById(R.id.exam_finish_yes).setOnClickListener(this);
        groupView.findViewById(R.id.exam_finish_no).setOnClickListener(this);
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        // Kept in a field because bindEvent and initAnimaView look up children in it later.
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_finish, null);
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

    @Override
    public void onClick(View v) {
        // Yes reports submit and no reports continue. Both call the listener first and then
        // dismiss, with no null check, so the listener must be set before either button is tapped.
        switch (v.getId()) {
            case R.id.exam_finish_yes:
                onExamFinishClickListener.onExamFinishClick();
                dismiss();
                break;
            case R.id.exam_finish_no:
                onExamFinishClickListener.onExamDoneContinueClick();
                dismiss();
                break;
        }
    }

    public interface OnExamFinishClickListener {
        /**
         * 提交做题
         */
        void onExamFinishClick();

        /**
         * 继续做题
         */
        void onExamDoneContinueClick();

    }

}
