/*
 * Connects a CourseDetailDirectoryFragment to the views of its layout. The constructor looks up
 * each required view by id under the given source view, stores the typed views in the fragment's
 * fields, and installs debouncing click listeners that all forward to the fragment's single
 * onViewClicked(View). Every clickable view is also kept in a private field here so that unbind()
 * can detach its listener, including the title arrows and the advisory view that the fragment
 * holds no field for. unbind() clears the fragment's view fields and listeners, and a second call
 * throws.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class CourseDetailDirectoryFragment_ViewBinding<T extends CourseDetailDirectoryFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * Clickable views are held here only so that unbind can remove their listeners; each is set in
     * the constructor and nulled in unbind.
     */
    private View dirTitleLastView;
    private View dirTitleLastTvView;
    private View dirTitleNextView;
    private View dirTitleNextTvView;
    private View downloadRbtView;
    private View feedbackRbtView;
    private View questionRbtView;
    private View shareRbtView;
    private View advisoryView;

    /**
     * Requires that source contains every referenced id. A missing or wrongly typed view makes the
     * lookup throw, with the quoted description string in the message, so binding fails as a whole
     * rather than leaving some fields null.
     */
    public CourseDetailDirectoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.courseDetailDirectoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_detail_directory_recyclerView, "field 'courseDetailDirectoryRecyclerView'", RecyclerView.class);
        View view;
        // Each clickable view is looked up once as a plain View, then cast for the typed field,
        // and the same instance is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryDownloadRbt = Utils.castView(view, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt'", RadioButton.class);
        downloadRbtView = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables, then passes
        // the view to onViewClicked. That method must tell the buttons apart by p0's id, since all
        // nine listeners call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryFeedbackRbt = Utils.castView(view, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt'", RadioButton.class);
        feedbackRbtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "field 'course_detail_directory_question_rbt' and method 'onViewClicked'");
        target.course_detail_directory_question_rbt = Utils.castView(view, R.id.course_detail_directory_question_rbt, "field 'course_detail_directory_question_rbt'", RadioButton.class);
        questionRbtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryShareRbt = Utils.castView(view, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt'", RadioButton.class);
        shareRbtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are display-only: they are bound to fields with no listener, so nothing for
        // them is kept in this class.
        target.dirCourseName = Utils.findRequiredViewAsType(source, R.id.dir_courseName, "field 'dirCourseName'", TextView.class);
        target.directoryTitle = Utils.findRequiredViewAsType(source, R.id.directory_title, "field 'directoryTitle'", RelativeLayout.class);
        // The previous and next title arrows and their text labels have no fragment field; only
        // their click is bound.
        view = Utils.findRequiredView(source, R.id.dir_title_last, "method 'onViewClicked'");
        dirTitleLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_last_tv, "method 'onViewClicked'");
        dirTitleLastTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_next, "method 'onViewClicked'");
        dirTitleNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_next_tv, "method 'onViewClicked'");
        dirTitleNextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last clickable view; after it, all nine private fields are non-null, which
        // unbind relies on when it calls setOnClickListener on each.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
        advisoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran. Throwing here stops the private view fields,
        // which are already null by then, from being dereferenced.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields leaves the fragment holding no views once its layout
        // is discarded.
        target.courseDetailDirectoryRecyclerView = null;
        target.courseDetailDirectoryDownloadRbt = null;
        target.courseDetailDirectoryFeedbackRbt = null;
        target.course_detail_directory_question_rbt = null;
        target.courseDetailDirectoryShareRbt = null;
        target.dirCourseName = null;
        target.directoryTitle = null;

        // Removing each listener breaks the reference from the view back to the fragment through
        // the anonymous listener that captured target.
        downloadRbtView.setOnClickListener(null);
        downloadRbtView = null;
        feedbackRbtView.setOnClickListener(null);
        feedbackRbtView = null;
        questionRbtView.setOnClickListener(null);
        questionRbtView = null;
        shareRbtView.setOnClickListener(null);
        shareRbtView = null;
        dirTitleLastView.setOnClickListener(null);
        dirTitleLastView = null;
        dirTitleLastTvView.setOnClickListener(null);
        dirTitleLastTvView = null;
        dirTitleNextView.setOnClickListener(null);
        dirTitleNextView = null;
        dirTitleNextTvView.setOnClickListener(null);
        dirTitleNextTvView = null;
        advisoryView.setOnClickListener(null);
        advisoryView = null;

        // Cleared last, so any further unbind call hits the null check above and throws.
        this.target = null;
    }
}
