/*
 * Wires the activity's exam_goto_eval view so that a tap calls onViewClicked on the bound
 * activity, and unbind undoes that wiring.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SelfEvaluationActivity_ViewBinding<T extends SelfEvaluationActivity> implements Unbinder {
  protected T target;

  private View view2131297030;

  public SelfEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted text goes
    // into that failure's message.
    view = Utils.findRequiredView(source, R.id.exam_goto_eval, "method 'onViewClicked'");
    view2131297030 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so rapid taps
    // run onViewClicked once.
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
    // A second unbind finds target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The listener captures target, so it must be cleared to stop the view from keeping the
    // activity reachable.
    view2131297030.setOnClickListener(null);
    view2131297030 = null;

    this.target = null;
  }
}
