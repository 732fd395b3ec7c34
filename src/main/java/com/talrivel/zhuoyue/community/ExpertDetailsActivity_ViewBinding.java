/*
 * Binds the four views of ExpertDetailsActivity and wires a click on backLayout to the activity's
 * onViewClicked. The back view is kept in its own field so that unbind can remove the listener
 * after the target's fields are nulled. A second unbind call fails.
 */
package com.talrivel.zhuoyue.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class ExpertDetailsActivity_ViewBinding<T extends ExpertDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only reference left for removing the click listener in unbind.
   */
  private View backLayoutView;

  public ExpertDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once, as a plain View, so the same instance is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that the anonymous listener can capture it.
        target.onViewClicked();
      }
    });
    target.userAdavater = Utils.findRequiredViewAsType(source, R.id.userAdavater, "field 'userAdavater'", SimpleDraweeView.class);
    target.advaterLayout = Utils.findRequiredViewAsType(source, R.id.advater_layout, "field 'advaterLayout'", FrameLayout.class);
    target.pingluListview = Utils.findRequiredViewAsType(source, R.id.pinglu_listview, "field 'pingluListview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backLayout = null;
    target.userAdavater = null;
    target.advaterLayout = null;
    target.pingluListview = null;

    // Removing the listener stops it from holding the activity through the captured target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;

    this.target = null;
  }
}
