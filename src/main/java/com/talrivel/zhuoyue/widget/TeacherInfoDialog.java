/*
 * Dialog fragment showing a teacher's full introduction text with a close button; outside taps
 * also close it.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;

/**
 * 讲师简介全文
 */
public class TeacherInfoDialog extends BaseDialogFragment {

    private String info;

    /**
     * The text is read only here, when the view is built, so setInfo must be called first; later
     * calls do not update what is shown.
     */
    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.teacher_info_content)).setText(info);
        view.findViewById(R.id.teacher_info_close).setOnClickListener(v -> dismiss());
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_teacher_info;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }
}
