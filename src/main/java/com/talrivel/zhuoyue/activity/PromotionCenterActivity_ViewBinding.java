/*
 * Wires a PromotionCenterActivity's view fields and click handling to views found under a source
 * view, and undoes that wiring on unbind. The constructor looks up views by id and assigns nine of
 * them to the target's fields. It then attaches debouncing click listeners to five views, each
 * forwarding the clicked view to target.onViewClicked. Those five views are kept in private fields
 * so unbind can detach their listeners. unbind nulls the target's fields and clears the listeners,
 * then drops target, so a second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class PromotionCenterActivity_ViewBinding<T extends PromotionCenterActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which unbind uses to detect a repeated
   * call.
   */
  protected T target;

  private View view2131297949;

  private View view2131297370;

  private View view2131298148;

  private View view2131297942;

  private View view2131298435;

  @UiThread
  public PromotionCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or it is not of the given
    // class; the quoted text names the field in that error.
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    target.clientNum = Utils.findRequiredViewAsType(source, R.id.client_num, "field 'clientNum'", TextView.class);
    target.popularizeOrder = Utils.findRequiredViewAsType(source, R.id.popularize_order, "field 'popularizeOrder'", TextView.class);
    target.popularizeUser = Utils.findRequiredViewAsType(source, R.id.popularize_user, "field 'popularizeUser'", TextView.class);
    target.popularizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularize_recyclerView, "field 'popularizeRecyclerView'", RecyclerView.class);
    target.popularizeRefresh = Utils.findRequiredViewAsType(source, R.id.popularize_refresh, "field 'popularizeRefresh'", BGARefreshLayout.class);
    // This view is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.invite_friends_btn, "field 'inviteBtn' and method 'onViewClicked'");
    target.inviteBtn = Utils.castView(view, R.id.invite_friends_btn, "field 'inviteBtn'", LinearLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    view2131297370 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'rule_tv' and method 'onViewClicked'");
    target.rule_tv = Utils.castView(view, R.id.rule_tv, "field 'rule_tv'", TextView.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target with no matching field on the activity, so no cast is done.
    view = Utils.findRequiredView(source, R.id.popularize_back, "method 'onViewClicked'");
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_income_btn, "method 'onViewClicked'");
    view2131298435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularize_user_btn, "method 'onViewClicked'");
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalIncome = null;
    target.redPoint = null;
    target.clientNum = null;
    target.popularizeOrder = null;
    target.popularizeUser = null;
    target.popularizeRecyclerView = null;
    target.popularizeRefresh = null;
    target.inviteBtn = null;
    target.rule_tv = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;

    // Cleared last, marking the bindings as released.
    this.target = null;
  }
}
