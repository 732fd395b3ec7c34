/*
 * Binds PreSettlementAccountActivity to its layout with ButterKnife. The constructor looks up
 * seven views, stores four of them in the activity's TextView fields and gives all seven a
 * debounced listener that forwards to onViewClicked. unbind reverses this and may run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class PreSettlementAccountActivity_ViewBinding<T extends PreSettlementAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields holds one bound view only so unbind can remove its listener.
   */
  private View view2131298202;

  private View view2131298205;

  private View view2131298201;

  private View view2131298204;

  private View view2131298200;

  private View view2131298533;

  private View view2131298532;

  public PreSettlementAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.settlement_binding_wechat, "field 'settlementBindingWechat' and method 'onViewClicked'");
    // castView fails if the view is not a TextView; the same view then serves both as the activity
    // field and as a click source.
    target.settlementBindingWechat = Utils.castView(view, R.id.settlement_binding_wechat, "field 'settlementBindingWechat'", TextView.class);
    view2131298202 = view;
    // Every listener forwards the clicked view, so onViewClicked tells them apart by getId; the
    // debounce drops a second tap that follows right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_change_binding_wechat, "field 'settlementChangeBindingWechat' and method 'onViewClicked'");
    target.settlementChangeBindingWechat = Utils.castView(view, R.id.settlement_change_binding_wechat, "field 'settlementChangeBindingWechat'", TextView.class);
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_binding_alipay, "field 'settlementBindingAlipay' and method 'onViewClicked'");
    target.settlementBindingAlipay = Utils.castView(view, R.id.settlement_binding_alipay, "field 'settlementBindingAlipay'", TextView.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_change_binding_alipay, "field 'settlementChangeBindingAlipay' and method 'onViewClicked'");
    target.settlementChangeBindingAlipay = Utils.castView(view, R.id.settlement_change_binding_alipay, "field 'settlementChangeBindingAlipay'", TextView.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two use buttons are only click sources, and the activity keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.settlement_account_back, "method 'onViewClicked'");
    view2131298200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_wechat_btn, "method 'onViewClicked'");
    view2131298533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_alipay_btn, "method 'onViewClicked'");
    view2131298532 = view;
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
    // target marks whether the bindings are live; a second call sees null and throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields and the listeners means neither side keeps the other reachable
    // after unbind.
    target.settlementBindingWechat = null;
    target.settlementChangeBindingWechat = null;
    target.settlementBindingAlipay = null;
    target.settlementChangeBindingAlipay = null;

    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131298200.setOnClickListener(null);
    view2131298200 = null;
    view2131298533.setOnClickListener(null);
    view2131298533 = null;
    view2131298532.setOnClickListener(null);
    view2131298532 = null;

    // Cleared last, after every view is released, so the guard above trips only on a later call.
    this.target = null;
  }
}
