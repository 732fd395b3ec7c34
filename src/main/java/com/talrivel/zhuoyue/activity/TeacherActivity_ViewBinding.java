/*
 * Attaches a debounced click listener to iv_back that calls TeacherActivity.onViewClicked, and
 * keeps the view so unbind can remove the listener; no fields are bound. A second unbind throws
 * IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class TeacherActivity_ViewBinding<T extends TeacherActivity> implements Unbinder {
  protected T target;

  private View view2131297491;

  public TeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297491.setOnClickListener(null);
    view2131297491 = null;

    this.target = null;
  }
}
