/*
 * Binds CouponActivity's back button, tab strip and pager fields to views under a root view.
 * Clicks on the back button and the claim-coupon view go to onViewClicked through debouncing
 * listeners. Both clickable views are kept in fields so that unbind can detach their listeners;
 * unbind also nulls the activity's fields and can run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  private View myCouponBackView;

  private View myTakeCouponView;

  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both as the typed myCouponBack field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "field 'myCouponBack' and method 'onViewClicked'");
    target.myCouponBack = Utils.castView(view, R.id.my_coupon_back, "field 'myCouponBack'", ImageView.class);
    myCouponBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponTablayout = Utils.findRequiredViewAsType(source, R.id.coupon_tablayout, "field 'couponTablayout'", SlidingTabLayout.class);
    target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
    // This view has no field in the activity; it is bound only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_take_coupon, "method 'onViewClicked'");
    myTakeCouponView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCouponBack = null;
    target.couponTablayout = null;
    target.couponViewpager = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    myCouponBackView.setOnClickListener(null);
    myCouponBackView = null;
    myTakeCouponView.setOnClickListener(null);
    myTakeCouponView = null;

    this.target = null;
  }
}
