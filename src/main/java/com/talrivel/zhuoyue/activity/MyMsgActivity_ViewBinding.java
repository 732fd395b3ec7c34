/*
 * Looks up the message list screen's views in a root view and assigns them to the activity's
 * fields. Clicks on the back, edit, select-all and delete views go to one onViewClicked method.
 * The same four views are kept in private fields so unbind can remove their listeners, null the
 * activity's fields and drop the target. unbind may run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard there uses this to reject a second call.
   */
  protected T target;

  private View view2131298120;

  private View view2131297770;

  private View view2131297765;

  private View view2131297769;

  public MyMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup supplies the view for both the field and the listener, so a missing or wrongly
    // typed view fails here with both uses named.
    view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
    target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this binding calls the same method, which has to branch on the id
        // of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_edit_btn, "field 'msgEditBtn' and method 'onViewClicked'");
    target.msgEditBtn = Utils.castView(view, R.id.msg_edit_btn, "field 'msgEditBtn'", TextView.class);
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout, checkbox and bottom bar are only assigned to fields and get no
    // listener.
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerView, "field 'msgRecyclerView'", RecyclerView.class);
    target.msgRefresh = Utils.findRequiredViewAsType(source, R.id.msg_refresh, "field 'msgRefresh'", BGARefreshLayout.class);
    target.msgCkb = Utils.findRequiredViewAsType(source, R.id.msg_ckb, "field 'msgCkb'", CheckBox.class);
    // The select-all row is clickable as a whole; the checkbox is a separate field without its own
    // listener here.
    view = Utils.findRequiredView(source, R.id.msg_all_btn, "field 'msgAllBtn' and method 'onViewClicked'");
    target.msgAllBtn = Utils.castView(view, R.id.msg_all_btn, "field 'msgAllBtn'", RelativeLayout.class);
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_del, "field 'msgDel' and method 'onViewClicked'");
    target.msgDel = Utils.castView(view, R.id.msg_del, "field 'msgDel'", RelativeLayout.class);
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned last, but the order of lookups does not matter because each one is independent.
    target.msgBotoom = Utils.findRequiredViewAsType(source, R.id.msg_botoom, "field 'msgBotoom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of failing silently on the second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerTitleBack = null;
    target.msgEditBtn = null;
    target.msgRecyclerView = null;
    target.msgRefresh = null;
    target.msgCkb = null;
    target.msgAllBtn = null;
    target.msgDel = null;
    target.msgBotoom = null;

    // The listeners capture the activity, so removing them stops the views from keeping it alive.
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;

    // Cleared after the listeners are removed, so a later unbind call fails the guard above.
    this.target = null;
  }
}
