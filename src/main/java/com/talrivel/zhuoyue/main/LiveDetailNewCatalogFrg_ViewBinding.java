/*
 * Wires LiveDetailNewCatalogFrg to its layout. The constructor fills recyclerView from
 * rcl_live_catalog and gives the feedback, share and consult buttons listeners that pass the
 * clicked view to onViewClicked. unbind undoes all of it and may run once.
 */
package com.talrivel.zhuoyue.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class LiveDetailNewCatalogFrg_ViewBinding<T extends LiveDetailNewCatalogFrg> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view2131297172;

  private View view2131297170;

  private View view2131297169;

  public LiveDetailNewCatalogFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at once when the layout lacks the id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_live_catalog, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    view2131297172 = view;
    // DebouncingOnClickListener filters out repeat taps that arrive together, so one tap runs the
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    view2131297169 = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Listeners are removed before the views are dropped, so the views no longer point at the
    // fragment.
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;

    this.target = null;
  }
}
