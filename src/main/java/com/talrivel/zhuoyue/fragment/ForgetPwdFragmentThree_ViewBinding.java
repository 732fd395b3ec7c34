/*
 * Binds the again-login button of ForgetPwdFragmentThree and makes a click on it call
 * onViewClicked with no arguments. unbind clears the field and the listener, and it throws if
 * called again after the bindings are cleared.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ForgetPwdFragmentThree_ViewBinding<T extends ForgetPwdFragmentThree> implements Unbinder {
  protected T target;

  private View view2131755285;

  public ForgetPwdFragmentThree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no again_login view, and castView throws if that view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.again_login, "field 'againLogin' and method 'onViewClicked'");
    target.againLogin = Utils.castView(view, R.id.again_login, "field 'againLogin'", TextView.class);
    view2131755285 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.againLogin = null;

    view2131755285.setOnClickListener(null);
    view2131755285 = null;

    this.target = null;
  }
}
