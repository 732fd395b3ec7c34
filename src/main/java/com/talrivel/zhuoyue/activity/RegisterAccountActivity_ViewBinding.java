/*
 * Connects RegisterAccountActivity's eight view fields to views found inside a given root, sends
 * clicks on four of them to onViewClicked, and undoes all of this in unbind. Each required lookup
 * carries the field name in its description, which ButterKnife uses in the exception thrown when
 * the id is missing or the view has another type. The four clickable views are also kept in
 * private fields so unbind can detach their listeners; the other four fields are only assigned and
 * later nulled.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class RegisterAccountActivity_ViewBinding<T extends RegisterAccountActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131298120;

  private View view2131298116;

  private View view2131298125;

  private View view2131298119;

  public RegisterAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the raw view is found once, cast into the activity field,
    // stored for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
    target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
    view2131298120 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has handled the current one, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerAccountEdt = Utils.findRequiredViewAsType(source, R.id.register_account_edt, "field 'registerAccountEdt'", EditText.class);
    target.registerVerificationEdt = Utils.findRequiredViewAsType(source, R.id.register_verification_edt, "field 'registerVerificationEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getVerfication, "field 'registerGetVerfication' and method 'onViewClicked'");
    target.registerGetVerfication = Utils.castView(view, R.id.register_getVerfication, "field 'registerGetVerfication'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPwdEdt = Utils.findRequiredViewAsType(source, R.id.register_pwd_edt, "field 'registerPwdEdt'", EditText.class);
    target.registerYesCkb = Utils.findRequiredViewAsType(source, R.id.register_yes_ckb, "field 'registerYesCkb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registermsg_tv, "field 'registermsgTv' and method 'onViewClicked'");
    target.registermsgTv = Utils.castView(view, R.id.registermsg_tv, "field 'registermsgTv'", TextView.class);
    view2131298125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_success_tv, "field 'registerSuccessTv' and method 'onViewClicked'");
    target.registerSuccessTv = Utils.castView(view, R.id.register_success_tv, "field 'registerSuccessTv'", TextView.class);
    view2131298119 = view;
    // Also routes the register button to onViewClicked; a later setOnClickListener on the same
    // view, such as the ClickProxy in initData, replaces this listener.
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
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerTitleBack = null;
    target.registerAccountEdt = null;
    target.registerVerificationEdt = null;
    target.registerGetVerfication = null;
    target.registerPwdEdt = null;
    target.registerYesCkb = null;
    target.registermsgTv = null;
    target.registerSuccessTv = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click classes.
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;

    this.target = null;
  }
}
