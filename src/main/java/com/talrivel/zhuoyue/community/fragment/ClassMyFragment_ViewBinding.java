/*
 * Links ClassMyFragment's five view fields to the views with matching ids inside the inflated
 * root, failing at bind time if one is missing or of another type. unbind nulls those fields and
 * then drops the fragment reference.
 */
package com.talrivel.zhuoyue.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class ClassMyFragment_ViewBinding<T extends ClassMyFragment> implements Unbinder {
  protected T target;

  public ClassMyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.classMyRefresh = Utils.findRequiredViewAsType(source, R.id.class_my_refresh, "field 'classMyRefresh'", BGARefreshLayout.class);
    target.classMyListView = Utils.findRequiredViewAsType(source, R.id.class_my_list, "field 'classMyListView'", RecyclerView.class);
    target.classMyEmptyLayout = Utils.findRequiredViewAsType(source, R.id.class_my_empty_layout, "field 'classMyEmptyLayout'", LinearLayout.class);
    target.classMyEmptyMessage = Utils.findRequiredViewAsType(source, R.id.class_my_empty_message, "field 'classMyEmptyMessage'", TextView.class);
    target.classMyGoJoin = Utils.findRequiredViewAsType(source, R.id.class_my_go_join, "field 'classMyGoJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classMyRefresh = null;
    target.classMyListView = null;
    target.classMyEmptyLayout = null;
    target.classMyEmptyMessage = null;
    target.classMyGoJoin = null;

    // Clearing the reference also lets the fragment be collected while this binding object is
    // still held.
    this.target = null;
  }
}
