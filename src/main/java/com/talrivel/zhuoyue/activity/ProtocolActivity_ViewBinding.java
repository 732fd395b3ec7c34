/*
 * Binds ProtocolActivity's content text field and its back-button click to views under a source
 * view, and releases them on unbind. The constructor fills protrocolContent and gives the back
 * view a debouncing listener. unbind clears the field, the listener and target, and throws if
 * called again.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  private View view2131297967;

  @UiThread
  public ProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.protrocolContent = Utils.findRequiredViewAsType(source, R.id.protrocol_content, "field 'protrocolContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.protocol_back, "method 'onViewClicked'");
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here, because only this one view is wired to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.protrocolContent = null;

    view2131297967.setOnClickListener(null);
    view2131297967 = null;

    this.target = null;
  }
}
