/*
 * Binds the web container and the popup anchor view from the layout into MyAccountByH5Activity's
 * fields, and unbind nulls them again. A second unbind throws because the first one clears the
 * target reference.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class MyAccountByH5Activity_ViewBinding<T extends MyAccountByH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAccountByH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.h5RootView = Utils.findRequiredViewAsType(source, R.id.h5_root_view, "field 'h5RootView'", FrameLayout.class);
    target.h5DialogView = Utils.findRequiredView(source, R.id.h5_dialog_view, "field 'h5DialogView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.h5RootView = null;
    target.h5DialogView = null;

    this.target = null;
  }
}
