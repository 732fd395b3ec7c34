/*
 * Wires PrePromotionCenterActivity to its layout with ButterKnife. The constructor looks up
 * regesitCount and installs click listeners that forward to onViewClicked, and unbind undoes all
 * of it once.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class PrePromotionCenterActivity_ViewBinding<T extends PrePromotionCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener of the my_coupon_back view.
   */
  private View view2131297784;

  private View view2131298113;

  public PrePromotionCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a TextView, so a layout mismatch
    // fails at bind time rather than at first use.
    target.regesitCount = Utils.findRequiredViewAsType(source, R.id.regesit_count, "field 'regesitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
    view2131297784 = view;
    // The debouncing listener drops a click that follows right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regesit_imeadtly, "method 'onViewClicked'");
    view2131298113 = view;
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
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.regesitCount = null;

    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;

    this.target = null;
  }
}
