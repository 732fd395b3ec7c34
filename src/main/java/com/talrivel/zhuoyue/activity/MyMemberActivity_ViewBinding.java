/*
 * Looks up the member screen's views inside a root view and stores them in the activity's fields.
 * It also sends clicks from three views to the activity's shared onViewClicked handler, and unbind
 * undoes all of this. The constructor needs every listed id to exist in the layout with a matching
 * view type; ButterKnife's Utils lookups fail immediately otherwise. The three clickable views are
 * kept in private fields so unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; it is set to null at the end of unbind, which
   * is how a repeated call is detected.
   */
  protected T target;

  /**
   * Holds the goon_pay_member view only so unbind can remove its click listener.
   */
  private View view2131297277;

  private View view2131297739;

  private View view2131297839;

  public MyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noOpenLayout = Utils.findRequiredViewAsType(source, R.id.no_open_layout, "field 'noOpenLayout'", RelativeLayout.class);
    target.meAvatorSimg = Utils.findRequiredViewAsType(source, R.id.me_avator_simg, "field 'meAvatorSimg'", ImageView.class);
    target.memberUserName = Utils.findRequiredViewAsType(source, R.id.member_userName, "field 'memberUserName'", TextView.class);
    target.memberLastTime = Utils.findRequiredViewAsType(source, R.id.member_last_time, "field 'memberLastTime'", TextView.class);
    target.yesOpenLayout = Utils.findRequiredViewAsType(source, R.id.yes_open_layout, "field 'yesOpenLayout'", LinearLayout.class);
    target.openMemberRecord = Utils.findRequiredViewAsType(source, R.id.open_member_record, "field 'openMemberRecord'", RecyclerView.class);
    target.stateMemberRefresh = Utils.findRequiredViewAsType(source, R.id.state_member_view, "field 'stateMemberRefresh'", BGARefreshLayout.class);
    // One lookup feeds both the field and the listener, and the description names both, so a
    // missing view's error message points at either use.
    view = Utils.findRequiredView(source, R.id.goon_pay_member, "field 'goonPayMember' and method 'onViewClicked'");
    target.goonPayMember = Utils.castView(view, R.id.goon_pay_member, "field 'goonPayMember'", TextView.class);
    view2131297277 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick double taps start the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity must tell the clicked
        // views apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.memberEnd = Utils.findRequiredViewAsType(source, R.id.member_end, "field 'memberEnd'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", RelativeLayout.class);
    // The back view and open_now only need a click listener, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_now, "method 'onViewClicked'");
    view2131297839 = view;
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
    // The binding cannot be used again after unbind, because target is null from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noOpenLayout = null;
    target.meAvatorSimg = null;
    target.memberUserName = null;
    target.memberLastTime = null;
    target.yesOpenLayout = null;
    target.openMemberRecord = null;
    target.stateMemberRefresh = null;
    target.goonPayMember = null;
    target.memberEnd = null;
    target.tv1 = null;
    target.tv2 = null;
    target.noRecord = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the activity after unbinding.
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;

    // Cleared last, after the fields and listeners that still needed it.
    this.target = null;
  }
}
