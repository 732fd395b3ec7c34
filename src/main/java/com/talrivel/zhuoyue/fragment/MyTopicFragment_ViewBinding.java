/*
 * Connects a MyTopicFragment to its inflated layout. The constructor looks up five views by id in
 * the source view, checks each one's type and stores it in the fragment's fields. unbind later
 * nulls those fields and the stored target, so the pair is used as bind once, then unbind once.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyTopicFragment_ViewBinding<T extends MyTopicFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all five views.
   */
  public MyTopicFragment_ViewBinding(T target, View source) {
    this.target = target;
      target.classHotNickName = Utils.findRequiredViewAsType(
              source, R.id.class_hot_nick_name, "field 'classHotNickName'", TextView.class);
      target.classHotGoBuy = Utils.findRequiredViewAsType(
              source, R.id.class_hot_go_buy, "field 'classHotGoBuy'", TextView.class);
      target.classHotEmptyLayout = Utils.findRequiredViewAsType(
              source, R.id.class_hot_empty_layout, "field 'classHotEmptyLayout'", LinearLayout.class);
      target.classHotListView = Utils.findRequiredViewAsType(
              source, R.id.class_hot_list, "field 'classHotListView'", RecyclerView.class);
      target.classHotRefresh = Utils.findRequiredViewAsType(
              source, R.id.class_hot_refresh, "field 'classHotRefresh'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the first call nulled the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classHotNickName = null;
    target.classHotGoBuy = null;
    target.classHotEmptyLayout = null;
    target.classHotListView = null;
    target.classHotRefresh = null;

    this.target = null;
  }
}
