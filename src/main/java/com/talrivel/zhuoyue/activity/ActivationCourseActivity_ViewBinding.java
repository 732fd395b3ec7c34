/*
 * Butter Knife binding that fills ActivationCourseActivity's four view fields from the inflated
 * layout by id. findRequiredViewAsType fails at bind time if a view is missing or has another
 * type. No listeners are set here; the activity adds its own in initView. So unbind only clears
 * the references and throws if called twice.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ActivationCourseActivity_ViewBinding<T extends ActivationCourseActivity> implements Unbinder {
  protected T target;

  public ActivationCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activationListView = Utils.findRequiredViewAsType(source, R.id.activation_recyclerView, "field 'activationListView'", RecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.register_title_back, "field 'titleBack'", ImageView.class);
    target.activation = Utils.findRequiredViewAsType(source, R.id.activation, "field 'activation'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activationListView = null;
    target.titleBack = null;
    target.activation = null;
    target.courseName = null;

    this.target = null;
  }
}
