/*
 * Connects a CourseListActivity to the views of its inflated layout and later tears that
 * connection down. The constructor looks up each required view in source through ButterKnife's
 * Utils, checks it against the declared widget type and stores it in the matching field of target.
 * Four of these views (the back button and the classification, sort and filter layouts) also get a
 * DebouncingOnClickListener that forwards each tap to target.onViewClicked. unbind reverses all of
 * this: it nulls every bound field, detaches the four listeners and drops target, so one binding
 * can be unbound only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

/**
 * T lets the same binder fill the fields of CourseListActivity or of any subclass without a cast.
 */
public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
    /**
     * Held until unbind; a null value afterwards is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These four views are kept only so unbind can remove their listeners: view2131296719 holds
     * the back button, view2131296677 the classification layout, view2131298246 the sort layout
     * and view2131297160 the filter layout.
     */
    private View view2131296719;
    private View view2131296677;
    private View view2131298246;
    private View view2131297160;

    public CourseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, with this description in the
        // message, so a layout that drops the view fails here at bind time instead of causing a
        // null later.
        view = Utils.findRequiredView(source, R.id.courseList_title_back, "field 'courseListTitleBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before it is assigned.
        target.courseListTitleBack = Utils.castView(view, R.id.courseList_title_back, "field 'courseListTitleBack'", ImageView.class);
        view2131296719 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, so onViewClicked has to tell
                // them apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.courseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseList_recyclerView, "field 'courseListRecyclerView'", RecyclerView.class);
        target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
        target.classificationText = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'classificationText'", TextView.class);
        target.classificationImage = Utils.findRequiredViewAsType(source, R.id.classification_image, "field 'classificationImage'", ImageView.class);
        // Same two-step pattern as the back button: look up, cast, remember the view, then attach
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.classification_layout, "field 'classificationLayout' and method 'onViewClicked'");
        target.classificationLayout = Utils.castView(view, R.id.classification_layout, "field 'classificationLayout'", LinearLayout.class);
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", TextView.class);
        target.sortImage = Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'sortImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'onViewClicked'");
        target.sortLayout = Utils.castView(view, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
        view2131298246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
        target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onViewClicked'");
        target.filterLayout = Utils.castView(view, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classificationTitle = Utils.findRequiredViewAsType(source, R.id.classification_title, "field 'classificationTitle'", LinearLayout.class);
        target.courseListTitleBottomLine = Utils.findRequiredViewAsType(source, R.id.courseList_title_bottom_line, "field 'courseListTitleBottomLine'", TextView.class);
        // The field name and the id differ here: courseTitleName is bound to
        // courseList_subjectName.
        target.courseTitleName = Utils.findRequiredViewAsType(source, R.id.courseList_subjectName, "field 'courseTitleName'", TextView.class);
        target.searchCourse = Utils.findRequiredViewAsType(source, R.id.search_course, "field 'searchCourse'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding on to its views once unbound.
        target.courseListTitleBack = null;
        target.courseListRecyclerView = null;
        target.courseListRefresh = null;
        target.classificationText = null;
        target.classificationImage = null;
        target.classificationLayout = null;
        target.sortText = null;
        target.sortImage = null;
        target.sortLayout = null;
        target.filterText = null;
        target.filterImage = null;
        target.filterLayout = null;
        target.classificationTitle = null;
        target.courseListTitleBottomLine = null;
        target.courseTitleName = null;
        target.searchCourse = null;

        // Each anonymous listener captures target, so leaving a listener attached would keep the
        // activity reachable from its view; that is why listeners are removed before the
        // references are dropped.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131298246.setOnClickListener(null);
        view2131298246 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;

        // Cleared last, after every field and listener, so the guard above catches a later call.
        this.target = null;
    }
}
