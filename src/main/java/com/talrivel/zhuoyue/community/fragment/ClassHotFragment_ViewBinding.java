/*
 * Looks up seven views of ClassHotFragment by id and assigns them to its fields, with no click
 * listeners, then sets each one back to null in unbind. Every lookup is required, so the
 * fragment's layout must contain all seven ids with matching view types or binding throws. After
 * unbind the fields are null, so fragment code that touches them must not run afterwards.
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

public class ClassHotFragment_ViewBinding<T extends ClassHotFragment> implements Unbinder {
  protected T target;

  public ClassHotFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.classHotNickName = Utils.findRequiredViewAsType(source, R.id.class_hot_nick_name, "field 'classHotNickName'", TextView.class);
    target.classHotGoBuy = Utils.findRequiredViewAsType(source, R.id.class_hot_go_buy, "field 'classHotGoBuy'", TextView.class);
    target.classHotEmptyLayout = Utils.findRequiredViewAsType(source, R.id.class_hot_empty_layout, "field 'classHotEmptyLayout'", LinearLayout.class);
    target.classHotListView = Utils.findRequiredViewAsType(source, R.id.class_hot_list, "field 'classHotListView'", RecyclerView.class);
    target.classHotRefresh = Utils.findRequiredViewAsType(source, R.id.class_hot_refresh, "field 'classHotRefresh'", BGARefreshLayout.class);
    // These assignments use the fragment's field names as written, so renaming a field there means
    // changing both this line and its reset in unbind.
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classHotNickName = null;
    target.classHotGoBuy = null;
    target.classHotEmptyLayout = null;
    target.classHotListView = null;
    target.classHotRefresh = null;
    target.nodata_lin = null;
    target.empty_message = null;

    this.target = null;
  }
}
