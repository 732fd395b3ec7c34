/*
 * Butter Knife binding that fills AdvisoryActivity's layout container, back button, title and
 * progress bar from the inflated layout. The WebView is not bound here because the activity
 * creates it in code. unbind only clears these references, since the binding sets no listeners. A
 * second call throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class AdvisoryActivity_ViewBinding<T extends AdvisoryActivity> implements Unbinder {
  protected T target;

  public AdvisoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The container the activity adds its WebView into.
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent_layout'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Thrown on a repeated unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent_layout = null;
    target.back = null;
    target.tvTitle = null;
    target.progressBar = null;

    this.target = null;
  }
}
