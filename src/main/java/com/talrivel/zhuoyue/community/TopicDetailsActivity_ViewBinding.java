/*
 * Binds TopicDetailsActivity's views by id onto its fields and wires the toClass_lin click to the
 * activity's onViewClicked, then undoes all of it in unbind. The constructor needs the activity's
 * layout already in place, so that each required id can be found. A missing id or a wrong view
 * type fails at bind time rather than later. unbind may be called once; a second call throws
 * because target has been cleared.
 */
package com.talrivel.zhuoyue.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class TopicDetailsActivity_ViewBinding<T extends TopicDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.toClassLin has been
   * set to null.
   */
  private View toClassLinView;

  public TopicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", ImageView.class);
    target.classIcon = Utils.findRequiredViewAsType(source, R.id.class_icon, "field 'classIcon'", SimpleDraweeView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.topicCommentNum = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'topicCommentNum'", TextView.class);
    target.topicLikeNum = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'topicLikeNum'", TextView.class);
    target.topicShareNum = Utils.findRequiredViewAsType(source, R.id.topic_share_num, "field 'topicShareNum'", ImageView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.topic_comment_list_view, "field 'commentListView'", RecyclerView.class);
    target.commentListRefresh = Utils.findRequiredViewAsType(source, R.id.comment_list_refresh, "field 'commentListRefresh'", BGARefreshLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // bindings needed this view.
    View view = Utils.findRequiredView(source, R.id.toClass_lin, "field 'toClassLin' and method 'onViewClicked'");
    target.toClassLin = Utils.castView(view, R.id.toClass_lin, "field 'toClassLin'", LinearLayout.class);
    toClassLinView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.report = null;
    target.classIcon = null;
    target.className = null;
    target.topicCommentNum = null;
    target.topicLikeNum = null;
    target.topicShareNum = null;
    target.commentListView = null;
    target.commentListRefresh = null;
    target.toClassLin = null;

    // Removing the listener drops the anonymous class's captured reference to target along with
    // the click wiring.
    toClassLinView.setOnClickListener(null);
    toClassLinView = null;

    this.target = null;
  }
}
