/*
 * Connects WeChatBindingActivity's four text fields to their layout views and sends clicks on OK
 * and back to its onViewClicked. unbind reverses this and can run only once; a second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class WeChatBindingActivity_ViewBinding<T extends WeChatBindingActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the OK button's click listener.
   */
  private View view2131296528;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296526;

  public WeChatBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.accountTypeName = Utils.findRequiredViewAsType(source, R.id.accountType_name, "field 'accountTypeName'", TextView.class);
    target.bindingTitle = Utils.findRequiredViewAsType(source, R.id.binding_title, "field 'bindingTitle'", TextView.class);
    target.bindingOtherNum = Utils.findRequiredViewAsType(source, R.id.binding_other_num, "field 'bindingOtherNum'", EditText.class);
    target.bindingMobileNum = Utils.findRequiredViewAsType(source, R.id.binding_mobile_num, "field 'bindingMobileNum'", EditText.class);
    // OK and back are only click sources, so they are found but not cast into activity fields.
    view = Utils.findRequiredView(source, R.id.binding_ok, "method 'onViewClicked'");
    view2131296528 = view;
    // Debouncing keeps a quick double tap on OK from submitting the account twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_back, "method 'onViewClicked'");
    view2131296526 = view;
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
    // Guards against unbinding twice after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountTypeName = null;
    target.bindingTitle = null;
    target.bindingOtherNum = null;
    target.bindingMobileNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;

    this.target = null;
  }
}
