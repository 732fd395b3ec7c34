/*
 * Connects OrderDetailActivity to its layout. The constructor finds eleven views by id, namely the
 * three lists, the number, time and three price texts and three section layouts, and writes them
 * into the activity's fields. Clicks on the back control and on the course and coupon links are
 * routed to onViewClicked, which tells them apart by view id. unbind clears the fields, removes
 * the three listeners and may be called only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131297855;

  private View view2131297863;

  private View view2131297862;

  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view's type against the one given, and the quoted text names the
    // field in the error message when the view is missing or of another type.
    target.orderDetailListView = Utils.findRequiredViewAsType(source, R.id.order_detail_list_view, "field 'orderDetailListView'", RecyclerView.class);
    target.orderCourseList = Utils.findRequiredViewAsType(source, R.id.order_course_list, "field 'orderCourseList'", RecyclerView.class);
    target.orderCouponList = Utils.findRequiredViewAsType(source, R.id.order_coupon_list, "field 'orderCouponList'", RecyclerView.class);
    target.orderDetailNum = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'orderDetailNum'", TextView.class);
    target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
    target.orderDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_realPrice, "field 'orderDetailRealPrice'", TextView.class);
    target.orderDetailYhPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_yhPrice, "field 'orderDetailYhPrice'", TextView.class);
    target.orderDetailAllPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_allPrice, "field 'orderDetailAllPrice'", TextView.class);
    target.orderCourseCoupon = Utils.findRequiredViewAsType(source, R.id.order_course_coupon, "field 'orderCourseCoupon'", LinearLayout.class);
    target.orderCourse = Utils.findRequiredViewAsType(source, R.id.order_course, "field 'orderCourse'", LinearLayout.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", LinearLayout.class);
    // The clickable views are used only for their listeners, so the activity has no fields for
    // them; all three listeners call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onViewClicked'");
    view2131297855 = view;
    // A DebouncingOnClickListener lets a quick double tap reach onViewClicked only once, so one
    // tap cannot open MyCourseAct or CouponActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_my_course, "method 'onViewClicked'");
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_my_coupon, "method 'onViewClicked'");
    view2131297862 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderDetailListView = null;
    target.orderCourseList = null;
    target.orderCouponList = null;
    target.orderDetailNum = null;
    target.orderDetailTime = null;
    target.orderDetailRealPrice = null;
    target.orderDetailYhPrice = null;
    target.orderDetailAllPrice = null;
    target.orderCourseCoupon = null;
    target.orderCourse = null;
    target.orderCoupon = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;

    // Clearing target last is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
