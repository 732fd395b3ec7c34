/*
 * Butter Knife binding for ACActivity. The constructor looks up the recycler and the back view in
 * the inflated layout and makes the back view call onViewClicked through a debouncing listener.
 * unbind reverses this.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ACActivity_ViewBinding<T extends ACActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297849;

  public ACActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_back, "method 'onViewClicked'");
    view2131297849 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRecycler = null;

    view2131297849.setOnClickListener(null);
    view2131297849 = null;

    this.target = null;
  }
}
