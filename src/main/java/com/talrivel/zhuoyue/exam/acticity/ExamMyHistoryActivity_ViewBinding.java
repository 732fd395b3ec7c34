/*
 * Binds the exam history screen's views and click handlers onto an activity instance, then
 * releases them. The constructor finds each required view in the source hierarchy and stores it in
 * the activity's fields. It also attaches debounced click listeners to the back button, the type
 * layout and the order layout, and keeps those three views in private fields. unbind clears the
 * activity's fields and detaches the listeners, and may run only once per binding.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

/**
 * view inject class
 */

public class ExamMyHistoryActivity_ViewBinding<T extends ExamMyHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the activity has no field for it.
   */
  private View backView;

  private View typeLayoutView;

  private View orderLayoutView;

  @UiThread
  public ExamMyHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description string, which goes into the error raised when
    // the layout lacks the id.
    target.examHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_history_recyclerView, "field 'examHistoryRecyclerView'", RecyclerView.class);
    target.examHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.exam_history_refresh, "field 'examHistoryRefresh'", BGARefreshLayout.class);
    target.examHistoryTypeTv = Utils.findRequiredViewAsType(source, R.id.exam_history_type_tv, "field 'examHistoryTypeTv'", TextView.class);
    target.examHistoryTypeImg = Utils.findRequiredViewAsType(source, R.id.exam_history_type_img, "field 'examHistoryTypeImg'", ImageView.class);
    target.examHistoryOrderTv = Utils.findRequiredViewAsType(source, R.id.exam_history_order_tv, "field 'examHistoryOrderTv'", TextView.class);
    target.examHistoryOrderArrow = Utils.findRequiredViewAsType(source, R.id.exam_history_order_arrow, "field 'examHistoryOrderArrow'", ImageView.class);
    target.examHistoryTitleBottomLine = Utils.findRequiredView(source, R.id.exam_history_title_bottom_line, "field 'examHistoryTitleBottomLine'");
    // The back view gets a listener but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.exam_history_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the no-argument onViewClicked, while the two layouts below call
        // the overload that takes the view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_history_type_layout, "method 'onViewClicked'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one activity method tell the type layout from the order
        // layout by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_history_order_layout, "method 'onViewClicked'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or unbind after clearing, fails here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examHistoryRecyclerView = null;
    target.examHistoryRefresh = null;
    target.examHistoryTypeTv = null;
    target.examHistoryTypeImg = null;
    target.examHistoryOrderTv = null;
    target.examHistoryOrderArrow = null;
    target.examHistoryTitleBottomLine = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;

    // Cleared last, so the null check above catches any later unbind.
    this.target = null;
  }
}
