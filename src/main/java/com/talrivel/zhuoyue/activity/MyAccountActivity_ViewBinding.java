/*
 * Connects a MyAccountActivity to its inflated layout. The constructor looks up four views by id
 * and stores them in the target's fields. It also gives the back and recharge views debounced
 * click listeners, and both listeners forward to the target's onViewClicked. unbind undoes this by
 * nulling those fields and listeners, and it works only once per binding.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach the listener set on it.
   */
  private View view2131297780;

  /**
   * Holds the recharge view so unbind can detach the listener set on it.
   */
  private View view2131298096;

  @UiThread
  public MyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myBanlance = Utils.findRequiredViewAsType(source, R.id.my_banlance, "field 'myBanlance'", TextView.class);
    target.myAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_account_recyclerView, "field 'myAccountRecyclerView'", RecyclerView.class);
    target.myAccountRefresh = Utils.findRequiredViewAsType(source, R.id.my_account_refresh, "field 'myAccountRefresh'", BGARefreshLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line_bottom, "field 'line'");
    // Both clickable views call the same target method, so onViewClicked must tell them apart by
    // the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.my_account_back, "method 'onViewClicked'");
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    view2131298096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myBanlance = null;
    target.myAccountRecyclerView = null;
    target.myAccountRefresh = null;
    target.line = null;

    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131298096.setOnClickListener(null);
    view2131298096 = null;

    this.target = null;
  }
}
