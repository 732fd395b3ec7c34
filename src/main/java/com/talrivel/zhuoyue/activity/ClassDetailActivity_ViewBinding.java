/*
 * Connects ClassDetailActivity's list, app bar and header image fields to views found under a
 * given root view, and clears them again on unbind. The constructor must run before the activity's
 * initData dereferences those fields.
 */
package com.talrivel.zhuoyue.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder {
  protected T target;

  public ClassDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.class_detail_rv = Utils.findRequiredViewAsType(source, R.id.class_detail_rv, "field 'class_detail_rv'", RecyclerView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.class_detail_appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.class_detail_head, "field 'head_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.class_detail_rv = null;
    target.appbar_layout = null;
    target.head_iv = null;

    this.target = null;
  }
}
