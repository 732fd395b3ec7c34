/*
 * Binds SysFeedBackActivity's two input fields. It attaches debounced click listeners to the back
 * view and the submit button, and both call onViewClicked, which tells them apart by id. unbind
 * nulls the fields, removes both listeners and clears the target; calling it twice throws
 * IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SysFeedBackActivity_ViewBinding<T extends SysFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back view's listener; view2131298320 does the same for
   * the submit button.
   */
  private View view2131298319;

  private View view2131298320;

  public SysFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sysFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.sys_feedback_edit, "field 'sysFeedbackEdit'", EditText.class);
    target.sysFeedbackUserNum = Utils.findRequiredViewAsType(source, R.id.sys_feedback_userNum, "field 'sysFeedbackUserNum'", EditText.class);
    // The description string names the bound method in the error thrown when sys_feed_back is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.sys_feed_back, "method 'onViewClicked'");
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_feed_back_btn, "method 'onViewClicked'");
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysFeedbackEdit = null;
    target.sysFeedbackUserNum = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;

    this.target = null;
  }
}
