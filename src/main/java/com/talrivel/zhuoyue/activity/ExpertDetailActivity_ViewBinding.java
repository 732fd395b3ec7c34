/*
 * Binds an ExpertDetailActivity's back button, recycler view, avatar and refresh layout to views
 * looked up by id in a source view, and sends back-button clicks to the activity's onViewClicked.
 * The constructor does all lookups, casts and the listener wiring at once. unbind reverses this by
 * nulling the target's fields and removing the click listener, and it can run only once per
 * binding.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class ExpertDetailActivity_ViewBinding<T extends ExpertDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can detach the click listener set on it.
   */
  private View view2131298120;

  public ExpertDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
    target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
    view2131298120 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, so the activity
    // decides what a back press does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expertDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.expert_detail_recyclerView, "field 'expertDetailRecyclerView'", RecyclerView.class);
    target.expertDetailAvatar = Utils.findRequiredViewAsType(source, R.id.expert_detail_avatar, "field 'expertDetailAvatar'", SimpleDraweeView.class);
    target.expertDetailRefresh = Utils.findRequiredViewAsType(source, R.id.expert_detail_refresh, "field 'expertDetailRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call lands here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerTitleBack = null;
    target.expertDetailRecyclerView = null;
    target.expertDetailAvatar = null;
    target.expertDetailRefresh = null;

    // Removing the listener drops the anonymous class's hold on the target.
    view2131298120.setOnClickListener(null);
    view2131298120 = null;

    this.target = null;
  }
}
