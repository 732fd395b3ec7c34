/*
 * Binds TotalIncomeActivity's view fields to views found in the source layout and sends clicks on
 * the apply, back and settlement-center views to its onViewClicked. The constructor fills the
 * fields and keeps each clickable view so that unbind can detach its listener. unbind nulls every
 * field and then clears target, so a second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class TotalIncomeActivity_ViewBinding<T extends TotalIncomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the apply button's click listener.
   */
  private View view2131296463;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131297355;

  /**
   * Kept only so unbind can remove the settlement-center view's click listener.
   */
  private View view2131298203;

  public TotalIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.totalIncomePrice = Utils.findRequiredViewAsType(source, R.id.total_income_price, "field 'totalIncomePrice'", TextView.class);
    target.totalOrderNum = Utils.findRequiredViewAsType(source, R.id.total_order_num, "field 'totalOrderNum'", TextView.class);
    target.cumulativeBillingCycle = Utils.findRequiredViewAsType(source, R.id.cumulative_billing_cycle, "field 'cumulativeBillingCycle'", TextView.class);
    // The apply button is both a field and a click source, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.apply_settlement_btn, "field 'applySettlementBtn' and method 'onViewClicked'");
    target.applySettlementBtn = Utils.castView(view, R.id.apply_settlement_btn, "field 'applySettlementBtn'", Button.class);
    view2131296463 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // produces one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settlementDay = Utils.findRequiredViewAsType(source, R.id.settlement_day, "field 'settlementDay'", TextView.class);
    target.totalIncomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.total_income_recyclerView, "field 'totalIncomeRecyclerView'", RecyclerView.class);
    target.totalIncomeRefresh = Utils.findRequiredViewAsType(source, R.id.total_income_refresh, "field 'totalIncomeRefresh'", BGARefreshLayout.class);
    // The back and settlement-center views are only click sources, so they are found but never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.income_back, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_blling_btn, "method 'onViewClicked'");
    view2131298203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalIncomePrice = null;
    target.totalOrderNum = null;
    target.cumulativeBillingCycle = null;
    target.applySettlementBtn = null;
    target.settlementDay = null;
    target.totalIncomeRecyclerView = null;
    target.totalIncomeRefresh = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131298203.setOnClickListener(null);
    view2131298203 = null;

    this.target = null;
  }
}
