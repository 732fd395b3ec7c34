/*
 * Attaches the views of the settlement account screen to a SettlementAccountActivity. The
 * constructor stores five required views in the target's fields. It gives the back and confirm
 * views debounced listeners that forward to onViewClicked. unbind nulls those fields, detaches
 * both listeners and drops the target, so a second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SettlementAccountActivity_ViewBinding<T extends SettlementAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Back and confirm views are kept only so unbind can detach their listeners; neither is stored
   * on the target.
   */
  private View view2131298214;

  private View view2131298206;

  public SettlementAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wechatAccountName = Utils.findRequiredViewAsType(source, R.id.wechat_account_name, "field 'wechatAccountName'", TextView.class);
    target.wechatWay = Utils.findRequiredViewAsType(source, R.id.wechat_way, "field 'wechatWay'", RelativeLayout.class);
    target.alipayAccountName = Utils.findRequiredViewAsType(source, R.id.alipay_account_name, "field 'alipayAccountName'", TextView.class);
    target.alipayWay = Utils.findRequiredViewAsType(source, R.id.alipay_way, "field 'alipayWay'", RelativeLayout.class);
    target.settlementPrice = Utils.findRequiredViewAsType(source, R.id.settlement_price, "field 'settlementPrice'", TextView.class);
    // Both listeners pass the clicked view, so the single onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.settlement_result_back, "method 'onViewClicked'");
    view2131298214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_conform, "method 'onViewClicked'");
    view2131298206 = view;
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
    // A null target means bindings were already cleared, so repeated unbind fails here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wechatAccountName = null;
    target.wechatWay = null;
    target.alipayAccountName = null;
    target.alipayWay = null;
    target.settlementPrice = null;

    // Clearing the listeners removes the captured target reference held by each anonymous
    // listener.
    view2131298214.setOnClickListener(null);
    view2131298214 = null;
    view2131298206.setOnClickListener(null);
    view2131298206 = null;

    this.target = null;
  }
}
