/*
 * Finds the recycler view and the refresh layout in the given root view and stores them in the
 * fragment's fields; unbind sets both back to null.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class FreeLiveFragment_ViewBinding<T extends FreeLiveFragment> implements Unbinder {
  protected T target;

  public FreeLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not of the requested class.
    target.freeLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_live_recyclerView, "field 'freeLiveRecyclerView'", RecyclerView.class);
    target.freeLiveRefresh = Utils.findRequiredViewAsType(source, R.id.free_live_refresh, "field 'freeLiveRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.freeLiveRecyclerView = null;
    target.freeLiveRefresh = null;

    this.target = null;
  }
}
