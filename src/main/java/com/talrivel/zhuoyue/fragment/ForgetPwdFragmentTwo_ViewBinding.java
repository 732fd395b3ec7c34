/*
 * Finds the button and two edit texts in the fragment's layout and stores them in its fields with
 * Butter Knife's helpers, routing button clicks to onViewClicked. unbind later clears those fields
 * and the listener.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ForgetPwdFragmentTwo_ViewBinding<T extends ForgetPwdFragmentTwo> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept here so unbind can remove its listener after the target's field has
   * been cleared.
   */
  private View view2131297168;

  public ForgetPwdFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.find_next, "field 'findNext' and method 'onViewClicked'");
    target.findNext = Utils.castView(view, R.id.find_next, "field 'findNext'", TextView.class);
    view2131297168 = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so a double tap
    // does not call resetAccountPwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.findAccountOnceEdt = Utils.findRequiredViewAsType(source, R.id.find_account_once_edt, "field 'findAccountOnceEdt'", EditText.class);
    target.findAccountAgainEdt = Utils.findRequiredViewAsType(source, R.id.find_account_again_edt, "field 'findAccountAgainEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findNext = null;
    target.findAccountOnceEdt = null;
    target.findAccountAgainEdt = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;

    this.target = null;
  }
}
