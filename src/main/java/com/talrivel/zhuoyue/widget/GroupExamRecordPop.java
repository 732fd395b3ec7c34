package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 存在未完成的自由组卷记录,提示是否继续
 */
public class GroupExamRecordPop extends BasePopupWindow implements View.OnClickListener {

    private OnRecordClickListener listener;

    public GroupExamRecordPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.group_exam_record_yes).setOnClickListener(this);
        findViewById(R.id.group_exam_record_no).setOnClickListener(this);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_group_exam_record);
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
        if (v.getId() == R.id.group_exam_record_yes && listener != null) {
            listener.onRecordClick();
        } else {
            dismiss();
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick();
    }
}
