/*
 * Connects LoginActivity's layout to its fields and click handler: each required view is looked up
 * by id in the source view and cast to its field type, and six clickable views get debouncing
 * listeners that all call onViewClicked with the clicked view. The clickable views are also kept
 * in fields so unbind can detach their listeners; unbind clears every reference and cannot be run
 * twice.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of the six view fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131297613;

  private View view2131297619;

  private View view2131297610;

  private View view2131297614;

  private View view2131297618;

  private View view2131297615;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method and is used only in the error raised when the id
    // is missing or has the wrong type.
    target.loginAccountEdt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'loginAccountEdt'", EditText.class);
    target.loginPwdEdt = Utils.findRequiredViewAsType(source, R.id.login_pwd_edt, "field 'loginPwdEdt'", EditText.class);
    // The QQ and WeChat images are both a field and a click target, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.login_qq_tv, "field 'mLoginQQTv' and method 'onViewClicked'");
    target.mLoginQQTv = Utils.castView(view, R.id.login_qq_tv, "field 'mLoginQQTv'", ImageView.class);
    view2131297613 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // and doClick forwards to the shared switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_tv, "field 'mLoginWechatTv' and method 'onViewClicked'");
    target.mLoginWechatTv = Utils.castView(view, R.id.login_wechat_tv, "field 'mLoginWechatTv'", ImageView.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoginOrTv = Utils.findRequiredViewAsType(source, R.id.login_or_tv, "field 'mLoginOrTv'", TextView.class);
    target.marginView = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    // These views are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_tv, "method 'onViewClicked'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onViewClicked'");
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_title_back, "method 'onViewClicked'");
    view2131297615 = view;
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
    // A second call finds target null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginAccountEdt = null;
    target.loginPwdEdt = null;
    target.mLoginQQTv = null;
    target.mLoginWechatTv = null;
    target.mLoginOrTv = null;
    target.marginView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their listeners.
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;

    this.target = null;
  }
}
