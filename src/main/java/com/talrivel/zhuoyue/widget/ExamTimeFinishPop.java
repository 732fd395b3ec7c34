/*
 * Notice shown when the exam time runs out. The layout is inflated into groupView, and the
 * constructor binds the OK button to this class. Tapping OK reports through
 * OnExamTimeFinishClickListener and dismisses. It scales in with the base default animation and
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
 * 考试完成弹出提示框
 */
public class ExamTimeFinishPop extends BasePopupWindow implements View.OnClickListener {


    private OnExamTimeFinishClickListener onExamTimeFinishClickListener;
    private View groupView;

    public void setOnExamTimeFinishClickListener(OnExamTimeFinishClickListener onExamTimeFinishClickListener) {
        this.onExamTimeFinishClickListener = onExamTimeFinishClickListener;
    }

    public ExamTimeFinishPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // Binding happens only if super(context) already inflated groupView; otherwise the OK
        // button has no handler.
        if (groupView == null) {
            return;
        }
        groupView.findViewById(R.id.exam_finish_ok).setOnClickListener(this);
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        // Stored so bindEvent and initAnimaView can find children in it later.
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_time_finish, null);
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
        switch (v.getId()) {
            // The listener is invoked before dismiss without a null check, so it must be set
            // before the popup is shown.
            case R.id.exam_finish_ok:
                onExamTimeFinishClickListener.onExamTimeFinishClick();
                dismiss();
                break;
            case R.id.exam_finish_no:
                dismiss();
                break;
        }
    }

    public interface OnExamTimeFinishClickListener {
        /**
         * 提交做题
         */
        void onExamTimeFinishClick();

    }

}
