/*
 * Looks up seven views of the SettlementIntervalActivity's layout by resource id and stores them
 * in the activity's fields, and unbind later clears those fields and the stored target. No
 * listeners are attached here, so the back ImageView is bound only as a field and this class gives
 * it no click handling.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class SettlementIntervalActivity_ViewBinding<T extends SettlementIntervalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettlementIntervalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // given class, and the quoted text names the field in that error.
    target.settlementTotalIncome = Utils.findRequiredViewAsType(source, R.id.settlement_total_income, "field 'settlementTotalIncome'", TextView.class);
    target.popularizeIncome = Utils.findRequiredViewAsType(source, R.id.popularize_income, "field 'popularizeIncome'", TextView.class);
    target.rewardIncome = Utils.findRequiredViewAsType(source, R.id.reward_income, "field 'rewardIncome'", TextView.class);
    target.settlementDes = Utils.findRequiredViewAsType(source, R.id.settlement_des, "field 'settlementDes'", TextView.class);
    target.settlementIntervalBack = Utils.findRequiredViewAsType(source, R.id.settlement_interval_back, "field 'settlementIntervalBack'", ImageView.class);
    target.settlemnentDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.settlemnent_detail_recyclerView, "field 'settlemnentDetailRecyclerView'", RecyclerView.class);
    target.settlemnentDetailRefresh = Utils.findRequiredViewAsType(source, R.id.settlemnent_detail_refresh, "field 'settlemnentDetailRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settlementTotalIncome = null;
    target.popularizeIncome = null;
    target.rewardIncome = null;
    target.settlementDes = null;
    target.settlementIntervalBack = null;
    target.settlemnentDetailRecyclerView = null;
    target.settlemnentDetailRefresh = null;

    // Clearing target last is what lets the null check above reject any later unbind call.
    this.target = null;
  }
}
