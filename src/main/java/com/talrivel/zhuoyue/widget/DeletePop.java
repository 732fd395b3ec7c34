/*
 * Confirmation popup for a delete action, built on ConfirmPop with the popup_delete layout and its
 * delete_yes and delete_no button ids; only the yes choice reaches the registered listener,
 * through onYes.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 删除确认框
 */
public class DeletePop extends ConfirmPop {

    /**
     * Optional; with no listener set, the yes choice reports nothing to the caller.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public DeletePop(Context context) {
        super(context, true, R.id.delete_yes, R.id.delete_no);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_delete);
    }

    @Override
    protected void onYes() {
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
