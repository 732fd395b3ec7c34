/*
 * Fills TeacherListAct's five view fields from source. toolbar_public_back is both the back field
 * and a debounced click source that calls the no-argument onViewClicked, which finishes the
 * activity. That view is also kept privately so unbind can remove its listener. unbind nulls the
 * fields, detaches the listener, and throws IllegalStateException if it is called again.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class TeacherListAct_ViewBinding<T extends TeacherListAct> implements Unbinder {
  protected T target;

  private View view2131298412;

  public TeacherListAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.chexperRec = Utils.findRequiredViewAsType(source, R.id.chexper_rec, "field 'chexperRec'", RecyclerView.class);
    target.title_lin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'title_lin'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'title'", TextView.class);
    // Looked up once because the same view serves as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.toolbar_public_back, "field 'back'", ImageView.class);
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, since the activity does not need to know which view was
        // clicked.
        target.onViewClicked();
      }
    });
    target.chooselessonExperRefresh = Utils.findRequiredViewAsType(source, R.id.chooselesson_exper_refresh, "field 'chooselessonExperRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields and the stored view are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chexperRec = null;
    target.title_lin = null;
    target.title = null;
    target.back = null;
    target.chooselessonExperRefresh = null;

    // Detaching the listener drops its reference to the activity before the view is released.
    view2131298412.setOnClickListener(null);
    view2131298412 = null;

    this.target = null;
  }
}
