/*
 * Wires a SureOrderActivity to its layout. The constructor looks up six views by id into the
 * activity's fields. It then attaches debounced click listeners to the back and pay-now views, and
 * both listeners call onViewClicked. unbind reverses this by nulling the fields, detaching the two
 * listeners and dropping the target, and a second call throws because the target is already null.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back view's listener; view2131297867 holds the pay-now view
   * for the same reason.
   */
  private View view2131297786;

  private View view2131297867;

  public SureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must hold each of these ids with the stated widget type.
    target.sureOrderNum = Utils.findRequiredViewAsType(source, R.id.sure_order_num, "field 'sureOrderNum'", TextView.class);
    target.sureOrderPrice = Utils.findRequiredViewAsType(source, R.id.sure_order_price, "field 'sureOrderPrice'", TextView.class);
    target.sureAccountPrice = Utils.findRequiredViewAsType(source, R.id.sure_account_price, "field 'sureAccountPrice'", TextView.class);
    target.sureStillPrice = Utils.findRequiredViewAsType(source, R.id.sure_still_price, "field 'sureStillPrice'", TextView.class);
    target.sureAccountLayout = Utils.findRequiredViewAsType(source, R.id.sure_account_layout, "field 'sureAccountLayout'", LinearLayout.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_back, "method 'onViewClicked'");
    view2131297786 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a fast double tap on back or pay runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id to tell back
        // from pay-now.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_now, "method 'onViewClicked'");
    view2131297867 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sureOrderNum = null;
    target.sureOrderPrice = null;
    target.sureAccountPrice = null;
    target.sureStillPrice = null;
    target.sureAccountLayout = null;
    target.payTypeTv = null;

    // Clearing the listeners ends the views' hold on the anonymous classes, which capture the
    // activity.
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297867.setOnClickListener(null);
    view2131297867 = null;

    this.target = null;
  }
}
