/*
 * Attaches the views of a search screen to a SearchCourseActivity. The constructor looks up six
 * required views inside source and stores five of them in the target's fields. It gives the cancel
 * text and the clear-history view debounced click listeners that both forward to the target's
 * onViewClicked. unbind undoes this: it nulls the target's view fields, detaches both listeners
 * and drops the target, so it works once per constructed binding.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchCourseActivity_ViewBinding<T extends SearchCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel view so unbind can detach its listener, since the local view variable is
   * reused for the next lookup.
   */
  private View view2131298177;

  private View view2131296682;

  public SearchCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.searchFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_flowlayout, "field 'searchFlowlayout'", TagFlowLayout.class);
    target.searchHistoryRl = Utils.findRequiredViewAsType(source, R.id.search_history_rl, "field 'searchHistoryRl'", RelativeLayout.class);
    // The view is fetched once as a plain View so it can be both cast into the target's field and
    // given a listener. The description string names the field and the method that need it, for
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // The clear-history view gets a listener but no field on the target. Both listeners pass the
    // clicked view, so one onViewClicked serves both.
    view = Utils.findRequiredView(source, R.id.clear_search_history, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than at the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchRecyclerView = null;
    target.searchFlowlayout = null;
    target.searchHistoryRl = null;
    target.searchCancel = null;
    target.searchEdit = null;

    // Detaching the listeners drops the anonymous classes' captured reference to target along with
    // the views.
    view2131298177.setOnClickListener(null);
    view2131298177 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;

    this.target = null;
  }
}
