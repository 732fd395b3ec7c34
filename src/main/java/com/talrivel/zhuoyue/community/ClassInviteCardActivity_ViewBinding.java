/*
 * Binds the title back button, QR code image, class and user names, and the user head image of a
 * ClassInviteCardActivity from a source view, and clears them in unbind. It follows the same
 * single bind-then-unbind lifecycle as the class details binding.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class ClassInviteCardActivity_ViewBinding<T extends ClassInviteCardActivity> implements Unbinder {
  protected T target;

  public ClassInviteCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at construction if its id is missing or its view has a different
    // type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.QRCode = Utils.findRequiredViewAsType(source, R.id.QR_code, "field 'QRCode'", ImageView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.QRCode = null;
    target.className = null;
    target.userName = null;
    target.userHead = null;

    // After this line the binding holds no activity reference.
    this.target = null;
  }
}
