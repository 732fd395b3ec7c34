/*
 * Fills SysAboutActivity's three view fields by id and clears them again in unbind. No listeners
 * are attached here, because the activity sets its own in initData. A second unbind throws because
 * the target has already been nulled.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SysAboutActivity_ViewBinding<T extends SysAboutActivity> implements Unbinder {
  protected T target;

  public SysAboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; for example,
    // sys_about_version must be a TextView.
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.sys_about_version, "field 'aboutVersion'", TextView.class);
    target.sysAboutBack = Utils.findRequiredViewAsType(source, R.id.sys_about_back, "field 'sysAboutBack'", ImageView.class);
    target.sysMoveSplash = Utils.findRequiredViewAsType(source, R.id.sys_move_splash, "field 'sysMoveSplash'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutVersion = null;
    target.sysAboutBack = null;
    target.sysMoveSplash = null;

    this.target = null;
  }
}
