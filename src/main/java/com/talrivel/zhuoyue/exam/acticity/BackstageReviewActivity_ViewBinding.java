/*
 * Connects BackstageReviewActivity to its layout: the constructor looks up the exam_i_know view in
 * source and forwards its debounced clicks to onViewClicked, keeping the view so unbind can later
 * detach the listener. unbind is meant to run once after construction; because it clears target, a
 * second call throws.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class BackstageReviewActivity_ViewBinding<T extends BackstageReviewActivity> implements Unbinder {
    protected T target;

    private View examIKnowView;

    public BackstageReviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, naming the bound method in its
        // message.
        examIKnowView = Utils.findRequiredView(source, R.id.exam_i_know, "method 'onViewClicked'");
        examIKnowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


        // The listener captures target, so removing it drops that reference along with the view.
        examIKnowView.setOnClickListener(null);
        examIKnowView = null;

        this.target = null;
    }
}
