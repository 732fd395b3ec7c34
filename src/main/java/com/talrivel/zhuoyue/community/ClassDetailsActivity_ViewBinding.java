/*
 * Looks up eight views by resource id inside a source view and stores each in a field of a
 * ClassDetailsActivity, then nulls those fields again in unbind. The target is kept between the
 * two calls, so one binding instance serves one bind and one unbind, in that order.
 */
package com.talrivel.zhuoyue.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class ClassDetailsActivity_ViewBinding<T extends ClassDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup runs eagerly here, so a view absent from the layout or of another type makes
   * construction fail; the quoted text names the field in that failure.
   */
  public ClassDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.classDetailBack = Utils.findRequiredViewAsType(source, R.id.class_detail_back, "field 'classDetailBack'", ImageView.class);
    target.classDetailShare = Utils.findRequiredViewAsType(source, R.id.class_detail_share, "field 'classDetailShare'", ImageView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.classDetailAvatar = Utils.findRequiredViewAsType(source, R.id.class_detail_avatar, "field 'classDetailAvatar'", SimpleDraweeView.class);
    target.classDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.class_details_refresh, "field 'classDetailsRefresh'", BGARefreshLayout.class);
    target.classDetailsListView = Utils.findRequiredViewAsType(source, R.id.class_details_list, "field 'classDetailsListView'", RecyclerView.class);
    target.addClass = Utils.findRequiredViewAsType(source, R.id.add_class, "field 'addClass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classDetailBack = null;
    target.classDetailShare = null;
    target.addImg = null;
    target.addTv = null;
    target.classDetailAvatar = null;
    target.classDetailsRefresh = null;
    target.classDetailsListView = null;
    // Nulling the fields drops the activity's references to the views.
    target.addClass = null;

    // Clearing the stored target is what makes any later unbind hit the check above.
    this.target = null;
  }
}
