/*
 * Looks up CouponFragment's recycler and refresh layout by id and assigns them to its fields, so
 * initView can configure them. unbind clears both fields and the stored target.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mycouponRecycler = Utils.findRequiredViewAsType(source, R.id.mycoupon_recycler, "field 'mycouponRecycler'", RecyclerView.class);
    target.mycouponRefresh = Utils.findRequiredViewAsType(source, R.id.mycoupon_refresh, "field 'mycouponRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind has already run and cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycouponRecycler = null;
    target.mycouponRefresh = null;

    this.target = null;
  }
}
