/*
 * Fills the six view fields of a QuestionDetailsActivity from a source view by resource id, and
 * nulls them again in unbind. Two field names differ from their ids: pinglun is bound to
 * R.id.pinglun_layout and img to R.id.user_avander_anwser.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class QuestionDetailsActivity_ViewBinding<T extends QuestionDetailsActivity> implements Unbinder {
  protected T target;

  public QuestionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // An id missing from source, or bound to a view of another class, makes this throw
    // IllegalStateException naming the quoted field, and the fields after it stay unset.
    target.yiyuanweiguan = Utils.findRequiredViewAsType(source, R.id.yiyuanweiguan, "field 'yiyuanweiguan'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun_layout, "field 'pinglun'", LinearLayout.class);
    target.xihuan = Utils.findRequiredViewAsType(source, R.id.xihuan, "field 'xihuan'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.user_avander_anwser, "field 'img'", SimpleDraweeView.class);
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    target.userAvander = Utils.findRequiredViewAsType(source, R.id.user_avander, "field 'userAvander'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise write nulls into an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yiyuanweiguan = null;
    target.pinglun = null;
    target.xihuan = null;
    target.img = null;
    target.publicTitle = null;
    target.userAvander = null;

    this.target = null;
  }
}
