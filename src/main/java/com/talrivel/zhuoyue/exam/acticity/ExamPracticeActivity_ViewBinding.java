/*
 * Wires the activity's recycler view and back button from a root view and sends back-button taps
 * to onViewClicked. unbind undoes every assignment so the activity can be released.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamPracticeActivity_ViewBinding<T extends ExamPracticeActivity> implements Unbinder {
  protected T target;

  private View examSitesBackView;

  public ExamPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.examSitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_sites_recyclerView, "field 'examSitesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exam_sites_back, "field 'examSitesBack' and method 'onViewClicked'");
    target.examSitesBack = Utils.castView(view, R.id.exam_sites_back, "field 'examSitesBack'", ImageView.class);
    examSitesBackView = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examSitesRecyclerView = null;
    target.examSitesBack = null;

    // Removing the listener drops the view's reference to the target.
    examSitesBackView.setOnClickListener(null);
    examSitesBackView = null;

    this.target = null;
  }
}
