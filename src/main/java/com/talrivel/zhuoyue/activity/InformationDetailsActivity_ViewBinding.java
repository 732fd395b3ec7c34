/*
 * Looks up each view that InformationDetailsActivity uses by id in the given root and stores it in
 * the matching activity field; a lookup fails if an id is missing or the view has the wrong type.
 * The back icon, top share icon and bottom share button also get listeners that pass the tapped
 * view to onViewClicked, which switches on its id. unbind nulls every field and detaches those
 * three listeners, and it can be called only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views (back icon, share icon and share button, in
   * binding order) so that unbind can remove their listeners.
   */
  private View view2131297491;

  private View view2131297361;

  private View view2131296549;

  public InformationDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that needs both a field and a listener is found once and then cast to the field's
    // type, and the description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_share, "field 'infoShare' and method 'onViewClicked'");
    target.infoShare = Utils.castView(view, R.id.info_share, "field 'infoShare'", ImageView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recommendation = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recommendation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInformatinoDetails = Utils.findRequiredViewAsType(source, R.id.ll_informatino_details, "field 'llInformatinoDetails'", LinearLayout.class);
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.tvRichText = Utils.findRequiredViewAsType(source, R.id.tv_richText, "field 'tvRichText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails if the bindings were already cleared, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rcl = null;
    target.tvTitle = null;
    target.tvHeadline = null;
    target.infoShare = null;
    target.tvCount = null;
    target.tvTime = null;
    target.recommendation = null;
    target.btn_share = null;
    target.llInformatinoDetails = null;
    target.nodata_lin = null;
    target.tvRichText = null;

    // Detaching the listeners drops their references to the activity.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
