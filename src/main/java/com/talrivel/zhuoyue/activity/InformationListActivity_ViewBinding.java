/*
 * Fills InformationListActivity's fields with the views found by id in the given root: the
 * category and article lists, the back icon, the root layout, the refresh layout, and the
 * empty-state container with its image and message. No listeners are attached here, because the
 * activity attaches its own back listener and refresh delegate. unbind nulls all eight fields and
 * may run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class InformationListActivity_ViewBinding<T extends InformationListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with the quoted field name if its id is missing from the layout or the view
   * is not of the expected type.
   */
  public InformationListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rec_typelist = Utils.findRequiredViewAsType(source, R.id.rec_typelist, "field 'rec_typelist'", RecyclerView.class);
    target.rec_datalist = Utils.findRequiredViewAsType(source, R.id.rec_datalist, "field 'rec_datalist'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.all_lin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'all_lin'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.state_retry = Utils.findRequiredViewAsType(source, R.id.state_retry, "field 'state_retry'", ImageView.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is nulled after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec_typelist = null;
    target.rec_datalist = null;
    target.ivBack = null;
    target.all_lin = null;
    target.refresh = null;
    target.nodata = null;
    target.state_retry = null;
    target.empty_message = null;

    this.target = null;
  }
}
