/*
 * Dialog with one yes button, drawn with the custom_dialog style and built from
 * dialog_course_is_over when it is created.
 */
package com.talrivel.zhuoyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.talrivel.zhuoyue.R;

/**
 * 课程已过期提示框
 */
public class CourseIsOverPop extends Dialog {

    private onYesOnclickListener yesOnclickListener;

    public CourseIsOverPop(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_is_over);
        // Blocks closing by the back key and by outside touches, so the dialog closes only through
        // the yes button handling below.
        setCancelable(false);
        findViewById(R.id.course_is_over_yes).setOnClickListener(v -> {
            // When a listener is set, the dialog is not dismissed here; the listener must close it
            // itself or leave the screen.
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            } else {
                dismiss();
            }
        });
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
