/*
 * Wires the real-topic test screen's views into ExamRealTopicTestActivity and routes their clicks
 * back to it. The constructor looks up twelve views by id in the source view and casts each to its
 * field's type. It attaches a debounced listener to four of them: the classification, sort and
 * filter layouts and the back control, each forwarding the clicked view to the target's single
 * onViewClicked(View). unbind reverses this once: it clears every field, detaches the four
 * listeners and drops the target, so a second call throws.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class ExamRealTopicTestActivity_ViewBinding<T extends ExamRealTopicTestActivity> implements Unbinder {
    /**
     * Activity whose fields are filled here; it becomes null after unbind, which is how a repeat
     * unbind is detected.
     */
    protected T target;
    /**
     * The four held views exist only so unbind can remove the click listeners set on them.
     */
    private View view2131298065;
    private View view2131298081;
    private View view2131298077;
    /**
     * The real_topic_back view has no field on the target, so this is the only reference kept to
     * it.
     */
    private View view2131298084;

    public ExamRealTopicTestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class; the quoted string names the field in that error.
        target.realClassificationText = Utils.findRequiredViewAsType(source, R.id.real_classification_text, "field 'realClassificationText'", TextView.class);
        target.realClassificationImage = Utils.findRequiredViewAsType(source, R.id.real_classification_image, "field 'realClassificationImage'", ImageView.class);
        target.realSortText = Utils.findRequiredViewAsType(source, R.id.real_sort_text, "field 'realSortText'", TextView.class);
        target.realSortImage = Utils.findRequiredViewAsType(source, R.id.real_sort_image, "field 'realSortImage'", ImageView.class);
        target.realFilterText = Utils.findRequiredViewAsType(source, R.id.real_filter_text, "field 'realFilterText'", TextView.class);
        target.realFilterImage = Utils.findRequiredViewAsType(source, R.id.real_filter_image, "field 'realFilterImage'", ImageView.class);
        target.realTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.real_topic_recyclerView, "field 'realTopicRecyclerView'", RecyclerView.class);
        target.examListRefresh = Utils.findRequiredViewAsType(source, R.id.exam_list_refresh, "field 'examListRefresh'", BGARefreshLayout.class);
        target.realExamTitleBottomLine = Utils.findRequiredView(source, R.id.real_exam_title_bottom_line, "field 'realExamTitleBottomLine'");
        // The layout is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.real_classification_layout, "field 'realClassificationLayout' and method 'onViewClicked'");
        target.realClassificationLayout = Utils.castView(view, R.id.real_classification_layout, "field 'realClassificationLayout'", LinearLayout.class);
        view2131298065 = view;
        // Every listener captures the final target and keeps the activity reachable until unbind
        // detaches it; all four pass the clicked view, so onViewClicked can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_sort_layout, "field 'realSortLayout' and method 'onViewClicked'");
        target.realSortLayout = Utils.castView(view, R.id.real_sort_layout, "field 'realSortLayout'", LinearLayout.class);
        view2131298081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_filter_layout, "field 'realFilterLayout' and method 'onViewClicked'");
        target.realFilterLayout = Utils.castView(view, R.id.real_filter_layout, "field 'realFilterLayout'", LinearLayout.class);
        view2131298077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only; no target field receives this view.
        view = Utils.findRequiredView(source, R.id.real_topic_back, "method 'onViewClicked'");
        view2131298084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.realClassificationText = null;
        target.realClassificationImage = null;
        target.realSortText = null;
        target.realSortImage = null;
        target.realFilterText = null;
        target.realFilterImage = null;
        target.realTopicRecyclerView = null;
        target.examListRefresh = null;
        target.realExamTitleBottomLine = null;
        target.realClassificationLayout = null;
        target.realSortLayout = null;
        target.realFilterLayout = null;

        // Listeners are removed through the held views because the anonymous listeners still
        // reference the target.
        view2131298065.setOnClickListener(null);
        view2131298065 = null;
        view2131298081.setOnClickListener(null);
        view2131298081 = null;
        view2131298077.setOnClickListener(null);
        view2131298077 = null;
        view2131298084.setOnClickListener(null);
        view2131298084 = null;

        this.target = null;
    }
}
