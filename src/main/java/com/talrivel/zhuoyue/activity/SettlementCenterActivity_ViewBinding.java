/*
 * Wires the SettlementCenterActivity's views from source into its fields and sends clicks on the
 * back control to the activity's onViewClicked, while unbind undoes both. The constructor must run
 * before unbind, and unbind works only once, since a second call finds target null and throws.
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

public class SettlementCenterActivity_ViewBinding<T extends SettlementCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back control so unbind can detach its listener, because that view is never stored on
   * the target.
   */
  private View view2131298208;

  @UiThread
  public SettlementCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.totalCycle = Utils.findRequiredViewAsType(source, R.id.total_cycle, "field 'totalCycle'", TextView.class);
    target.settlemnentRecyclerView = Utils.findRequiredViewAsType(source, R.id.settlemnent_recyclerView, "field 'settlemnentRecyclerView'", RecyclerView.class);
    target.settlemnentRefresh = Utils.findRequiredViewAsType(source, R.id.settlemnent_refresh, "field 'settlemnentRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.settlement_cycle_back, "method 'onViewClicked'");
    view2131298208 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on back reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalCycle = null;
    target.settlemnentRecyclerView = null;
    target.settlemnentRefresh = null;

    // Clearing the listener drops the anonymous class's captured reference to target, so the view
    // no longer keeps the activity alive.
    view2131298208.setOnClickListener(null);
    view2131298208 = null;

    this.target = null;
  }
}
