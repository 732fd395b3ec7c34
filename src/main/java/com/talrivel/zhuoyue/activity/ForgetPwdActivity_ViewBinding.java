/*
 * Attaches the forgot-password screen's back image and fragment container to the target activity's
 * fields, and sends back-image clicks to the target's no-argument onViewClicked; unbind clears all
 * of it and works once.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back image's listener.
   */
  private View view2131297189;

  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forget_pwd_title_back, "field 'forgetPwdTitleBack' and method 'onViewClicked'");
    target.forgetPwdTitleBack = Utils.castView(view, R.id.forget_pwd_title_back, "field 'forgetPwdTitleBack'", ImageView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the back image is the only clickable binding
        // here.
        target.onViewClicked();
      }
    });
    target.forgetPwdFragment = Utils.findRequiredViewAsType(source, R.id.forget_pwd_fragment, "field 'forgetPwdFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetPwdTitleBack = null;
    target.forgetPwdFragment = null;

    view2131297189.setOnClickListener(null);
    view2131297189 = null;

    this.target = null;
  }
}
