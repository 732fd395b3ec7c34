/*
 * Connects AllReplyActivity's list and refresh-layout fields to their views by id. It also routes
 * back-button clicks to onViewClicked through a debouncing listener, and unbind undoes all of
 * these links.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class AllReplyActivity_ViewBinding<T extends AllReplyActivity> implements Unbinder {
  protected T target;

  private View view2131296429;

  public AllReplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.allReplyRecylcerView = Utils.findRequiredViewAsType(source, R.id.all_reply_recylcerView, "field 'allReplyRecylcerView'", RecyclerView.class);
    target.allReplyRefresh = Utils.findRequiredViewAsType(source, R.id.all_reply_refresh, "field 'allReplyRefresh'", BGARefreshLayout.class);
    // Kept in a field so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.all_reply_back, "method 'onViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allReplyRecylcerView = null;
    target.allReplyRefresh = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
