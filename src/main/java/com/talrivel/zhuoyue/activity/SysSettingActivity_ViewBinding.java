/*
 * Finds the settings screen's views in source, stores six of them in the activity's fields, and
 * sends clicks on six views to onViewClicked through debouncing listeners. Each clickable view is
 * also kept in a private field so that unbind can detach its listener. A view that is missing from
 * the layout makes findRequiredView throw during construction. unbind clears the fields and
 * listeners once; calling it a second time throws IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SysSettingActivity_ViewBinding<T extends SysSettingActivity> implements Unbinder {
  protected T target;

  private View view2131298325;

  private View view2131298326;

  private View view2131298328;

  private View view2131298318;

  private View view2131298315;

  private View view2131298317;

  public SysSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The Wi-Fi switch is both a field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.sys_only_wifi_switch, "field 'sysOnlyWifiSwitch' and method 'onViewClicked'");
    target.sysOnlyWifiSwitch = Utils.castView(view, R.id.sys_only_wifi_switch, "field 'sysOnlyWifiSwitch'", CheckBox.class);
    view2131298325 = view;
    // The clicked view is passed on so that the switch in onViewClicked can tell which control
    // fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sysSdcardSpace = Utils.findRequiredViewAsType(source, R.id.sys_sdcard_space, "field 'sysSdcardSpace'", TextView.class);
    // The logout button is also both a field and a click source; initView uses the field to hide
    // it when no user is logged in.
    view = Utils.findRequiredView(source, R.id.sys_out_login_btn, "field 'outLogin' and method 'onViewClicked'");
    target.outLogin = Utils.castView(view, R.id.sys_out_login_btn, "field 'outLogin'", TextView.class);
    view2131298326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionDis = Utils.findRequiredViewAsType(source, R.id.version_dis, "field 'versionDis'", TextView.class);
    target.localVersionNum = Utils.findRequiredViewAsType(source, R.id.local_versionNum, "field 'localVersionNum'", TextView.class);
    target.hasNewApk = Utils.findRequiredViewAsType(source, R.id.has_new_apk, "field 'hasNewApk'", ImageView.class);
    // Back, clear cache, about and update are click-only, so they get a listener but no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.sys_setting_back, "method 'onViewClicked'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_clear_cache_btn, "method 'onViewClicked'");
    view2131298318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_about_btn, "method 'onViewClicked'");
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_apk_update, "method 'onViewClicked'");
    view2131298317 = view;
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
    // Guards against a second unbind, because the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysOnlyWifiSwitch = null;
    target.sysSdcardSpace = null;
    target.outLogin = null;
    target.versionDis = null;
    target.localVersionNum = null;
    target.hasNewApk = null;

    // Removing each listener drops the anonymous listener's reference to the activity; then the
    // stored view is released.
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298318.setOnClickListener(null);
    view2131298318 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;
    view2131298317.setOnClickListener(null);
    view2131298317 = null;

    this.target = null;
  }
}
