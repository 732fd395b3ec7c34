/*
 * Binds the splash screen's ViewPager and SimpleDraweeView from source into SplashActivity fields,
 * and unbind nulls them again so the views are not held after teardown; a second unbind throws.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup throws if either id is missing from the layout passed as source.
    target.splashViewPager = Utils.findRequiredViewAsType(source, R.id.splash_viewPager, "field 'splashViewPager'", ViewPager.class);
    target.splashWelcomeSimg = Utils.findRequiredViewAsType(source, R.id.splash_welcome_simg, "field 'splashWelcomeSimg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashViewPager = null;
    target.splashWelcomeSimg = null;

    this.target = null;
  }
}
