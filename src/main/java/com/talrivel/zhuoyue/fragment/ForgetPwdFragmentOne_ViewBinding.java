/*
 * Binds the two input fields and two buttons of ForgetPwdFragmentOne. Clicks on the code button
 * and on the next button call onViewClicked with the clicked view, and the fragment tells them
 * apart by id. unbind nulls all four fields and both listeners, and it throws if called a second
 * time.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ForgetPwdFragmentOne_ViewBinding<T extends ForgetPwdFragmentOne> implements Unbinder {
  protected T target;

  private View view2131755282;

  private View view2131755284;

  public ForgetPwdFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view is of another class, and the error
    // message includes the quoted field name.
    target.findAccountEdt = Utils.findRequiredViewAsType(source, R.id.find_account_edt, "field 'findAccountEdt'", EditText.class);
    target.findVerificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.find_verification_code_edt, "field 'findVerificationCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication' and method 'onViewClicked'");
    target.forgetPwdFragmentGetVerfication = Utils.castView(view, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication'", TextView.class);
    view2131755282 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it; on the code
    // button this adds to the fragment's own PreventClicks check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_next, "field 'findNext' and method 'onViewClicked'");
    target.findNext = Utils.castView(view, R.id.find_next, "field 'findNext'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findAccountEdt = null;
    target.findVerificationCodeEdt = null;
    target.forgetPwdFragmentGetVerfication = null;
    target.findNext = null;

    // Clearing each listener stops stray clicks from reaching a fragment whose view fields are now
    // null.
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;

    this.target = null;
  }
}
