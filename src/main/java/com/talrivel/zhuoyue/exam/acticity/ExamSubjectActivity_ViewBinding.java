/*
 * Binds ExamSubjectActivity's recycler view and title, and makes the exam_sites_back view call
 * onViewClicked() with no argument through a debounced listener. The back view has no field, so it
 * is held here only so unbind can detach its listener. unbind then clears both fields and the
 * target, and throws on a repeat call.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamSubjectActivity_ViewBinding<T extends ExamSubjectActivity> implements Unbinder {
    protected T target;
    private View view2131297092;

    public ExamSubjectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.examSitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_sites_recyclerView, "field 'examSitesRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exam_sites_back, "method 'onViewClicked'");
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no parameter, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.examSitesRecyclerView = null;
        target.tvTitle = null;

        view2131297092.setOnClickListener(null);
        view2131297092 = null;

        this.target = null;
    }
}
