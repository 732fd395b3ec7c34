/*
 * Wires ErrorCorrectionActivity to its layout: the constructor fills three of the activity's
 * fields (two EditText boxes and a sortable nine-photo grid) with required, type-checked views. It
 * then routes debounced clicks from put_question_back and put_error_question_btn to the single
 * onViewClicked(View), passing the clicked view. unbind reverses this by clearing the fields, the
 * listeners and finally target, so calling it twice throws.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;

public class ErrorCorrectionActivity_ViewBinding<T extends ErrorCorrectionActivity> implements Unbinder {
    protected T target;

    private View putQuestionBackView;
    private View putErrorQuestionBtnView;

    public ErrorCorrectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for both click views; each is also saved in a field so unbind can
        // reach it.
        View view;
        target.errorCorrectionDescribe = Utils.findRequiredViewAsType(source, R.id.error_correction_describe, "field 'errorCorrectionDescribe'", EditText.class);
        target.errorCorrectionImgSet = Utils.findRequiredViewAsType(source, R.id.error_correction_imgSet, "field 'errorCorrectionImgSet'", BGASortableNinePhotoLayout.class);
        target.errorCorrectionUserNum = Utils.findRequiredViewAsType(source, R.id.error_correction_userNum, "field 'errorCorrectionUserNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.put_question_back, "method 'onViewClicked'");
        putQuestionBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.put_error_question_btn, "method 'onViewClicked'");
        putErrorQuestionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check and the field clearing share one read.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.errorCorrectionDescribe = null;
        target.errorCorrectionImgSet = null;
        target.errorCorrectionUserNum = null;

        // Each listener captures target, so it is removed before the stored view reference is
        // dropped.
        putQuestionBackView.setOnClickListener(null);
        putQuestionBackView = null;
        putErrorQuestionBtnView.setOnClickListener(null);
        putErrorQuestionBtnView = null;

        this.target = null;
    }
}
