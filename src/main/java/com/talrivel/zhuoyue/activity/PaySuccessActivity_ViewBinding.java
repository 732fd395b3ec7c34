/*
 * Binds PaySuccessActivity's views and clicks to a root view. The constructor sets six fields on
 * the activity. It attaches a debouncing click listener to four views (join_class_tv, pay_back,
 * finish_pay_back, my_order_back), each forwarding the clicked view to onViewClicked. References
 * to those four views are kept so unbind can detach the listeners. unbind nulls the activity
 * fields, clears the listeners and references, and drops the target.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View joinClassTvView;

  private View payBackView;

  private View finishPayBackView;

  private View myOrderBackView;

  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView then castView, so the same view is stored
    // in the field and given the listener.
    View view;
    target.finishOrderNum = Utils.findRequiredViewAsType(source, R.id.finish_order_num, "field 'finishOrderNum'", TextView.class);
    target.finishPayType = Utils.findRequiredViewAsType(source, R.id.finish_pay_type, "field 'finishPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'joinClassTv' and method 'onViewClicked'");
    target.joinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'joinClassTv'", TextView.class);
    joinClassTvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onViewClicked'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", TextView.class);
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_pay_back, "field 'finish_pay_back' and method 'onViewClicked'");
    target.finish_pay_back = Utils.castView(view, R.id.finish_pay_back, "field 'finish_pay_back'", TextView.class);
    finishPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinClassLin = Utils.findRequiredViewAsType(source, R.id.join_class_lin, "field 'joinClassLin'", LinearLayout.class);
    // my_order_back has no field and is looked up only for its click; being required, it must
    // exist in the layout or the constructor throws.
    view = Utils.findRequiredView(source, R.id.my_order_back, "method 'onViewClicked'");
    myOrderBackView = view;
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
    // The same single-use guard as in the other binding: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishOrderNum = null;
    target.finishPayType = null;
    target.joinClassTv = null;
    target.payBack = null;
    target.finish_pay_back = null;
    target.joinClassLin = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    joinClassTvView.setOnClickListener(null);
    joinClassTvView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    finishPayBackView.setOnClickListener(null);
    finishPayBackView = null;
    myOrderBackView.setOnClickListener(null);
    myOrderBackView = null;

    this.target = null;
  }
}
