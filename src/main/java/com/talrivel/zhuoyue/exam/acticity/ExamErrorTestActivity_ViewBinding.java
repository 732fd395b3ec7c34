/*
 * Wires the four clickable views of ExamErrorTestActivity: back, sort, random and high frequency.
 * Each gets a debounced listener that calls the activity's onViewClicked. No activity fields are
 * assigned; the views are kept only so unbind can detach their listeners. unbind can run only once
 * per binding.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamErrorTestActivity_ViewBinding<T extends ExamErrorTestActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these views is stored solely so its listener can be cleared in unbind.
     */
    private View examErrorTestBackView;
    private View errorSortView;
    private View errorRandomView;
    private View errorHighFrequencyView;

    public ExamErrorTestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because no field is bound for this id.
        view = Utils.findRequiredView(source, R.id.exam_error_test_back, "method 'onViewClicked'");
        examErrorTestBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All four listeners send the tapped view to the same onViewClicked, which switches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.error_sort, "method 'onViewClicked'");
        errorSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_random, "method 'onViewClicked'");
        errorRandomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_high_frequency, "method 'onViewClicked'");
        errorHighFrequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unlike the other binding, this reads the field directly; a second call still fails here
        // once target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        examErrorTestBackView.setOnClickListener(null);
        examErrorTestBackView = null;
        errorSortView.setOnClickListener(null);
        errorSortView = null;
        errorRandomView.setOnClickListener(null);
        errorRandomView = null;
        errorHighFrequencyView.setOnClickListener(null);
        errorHighFrequencyView = null;

        // Clearing target marks the binding as spent, so a later unbind throws.
        this.target = null;
    }
}
