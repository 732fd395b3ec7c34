/*
 * Binds the two views of ClassAllListFragment onto its fields and clears them again in unbind,
 * which throws if it is called a second time.
 */
package com.talrivel.zhuoyue.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class ClassAllListFragment_ViewBinding<T extends ClassAllListFragment> implements Unbinder {
  protected T target;

  public ClassAllListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, fails here at bind time.
    target.classAllListView = Utils.findRequiredViewAsType(source, R.id.class_all_list, "field 'classAllListView'", RecyclerView.class);
    target.classAllRefresh = Utils.findRequiredViewAsType(source, R.id.class_all_refresh, "field 'classAllRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classAllListView = null;
    target.classAllRefresh = null;

    this.target = null;
  }
}
