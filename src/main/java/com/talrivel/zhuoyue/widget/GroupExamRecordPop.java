/*
 * Prompt shown when an unfinished free-form exam paper exists, asking whether to resume it; the
 * yes choice calls onRecordClick on the registered listener, and no is not overridden here.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 存在未完成的自由组卷记录,提示是否继续
 */
public class GroupExamRecordPop extends ConfirmPop {

    private OnRecordClickListener listener;

    public GroupExamRecordPop(Context context) {
        super(context, true, R.id.group_exam_record_yes, R.id.group_exam_record_no);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_group_exam_record);
    }

    @Override
    protected void onYes() {
        // The null check lets the popup be shown without a listener.
        if (listener != null) {
            listener.onRecordClick();
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick();
    }
}
