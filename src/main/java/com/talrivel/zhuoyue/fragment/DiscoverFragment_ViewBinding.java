/*
 * Connects DiscoverFragment to its layout. The constructor stores the two toolbar views in the
 * fragment's fields and wires five row views so that a click calls target.onViewClicked with that
 * view. The row views are kept in fields so unbind can detach their listeners later. unbind may
 * run only once per binding, because a second call finds target null and throws.
 */
package com.talrivel.zhuoyue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  private View view2131755948;

  private View view2131755150;

  private View view2131755855;

  private View view2131755904;

  private View view2131755159;

  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.toolbarPublicBack = Utils.findRequiredViewAsType(source, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    view2131755948 = Utils.findRequiredView(source, R.id.ll_discover_course, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a quick double tap reaches onViewClicked once.
    view2131755948.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131755150 = Utils.findRequiredView(source, R.id.ll_discover_live, "method 'onViewClicked'");
    view2131755150.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131755855 = Utils.findRequiredView(source, R.id.ll_discover_more, "method 'onViewClicked'");
    view2131755855.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131755904 = Utils.findRequiredView(source, R.id.ll_discover_news, "method 'onViewClicked'");
    view2131755904.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131755159 = Utils.findRequiredView(source, R.id.ll_discover_teacher, "method 'onViewClicked'");
    view2131755159.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local first, so the null check and the clearing below use the
    // same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners drops the links between the views and the fragment, so
    // neither keeps the other reachable after the view is destroyed.
    target.toolbarPublicTitle = null;
    target.toolbarPublicBack = null;

    view2131755948.setOnClickListener(null);
    view2131755948 = null;
    view2131755150.setOnClickListener(null);
    view2131755150 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
    view2131755904.setOnClickListener(null);
    view2131755904 = null;
    view2131755159.setOnClickListener(null);
    view2131755159 = null;

    this.target = null;
  }
}
