/*
 * Fills BindingActivity's five view fields from the given source view and clears them on unbind.
 * No listeners are attached here, since the activity sets its own in initView. The constructor
 * must run before those fields are used, and unbind may be called only once.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class BindingActivity_ViewBinding<T extends BindingActivity> implements Unbinder {
    protected T target;

    /**
     * ButterKnife throws during this constructor if any id is missing from source or the view has
     * the wrong type.
     */
    public BindingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.bindingTitleBack = Utils.findRequiredViewAsType(source, R.id.binding_title_back, "field 'bindingTitleBack'", ImageView.class);
        target.bindingQq = Utils.findRequiredViewAsType(source, R.id.binding_qq, "field 'bindingQq'", LinearLayout.class);
        target.bindingWechat = Utils.findRequiredViewAsType(source, R.id.binding_wechat, "field 'bindingWechat'", LinearLayout.class);
        target.qqBinding = Utils.findRequiredViewAsType(source, R.id.qq_binding, "field 'qqBinding'", TextView.class);
        target.wechatBinding = Utils.findRequiredViewAsType(source, R.id.wechat_binding, "field 'wechatBinding'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bindingTitleBack = null;
        target.bindingQq = null;
        target.bindingWechat = null;
        target.qqBinding = null;
        target.wechatBinding = null;

        // Cleared last, so the null check above catches any repeated call.
        this.target = null;
    }
}
