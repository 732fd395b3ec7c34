/*
 * Binds ten views from a source view tree into the fields of a ClassScreenShotActivity, and later
 * clears them. The constructor looks up each view by its id, checks that it has the expected class
 * and stores it on the target. unbind sets every one of those fields to null and drops the target
 * reference, so it can succeed only once for each binding.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

/**
 * The type parameter lets the same binding fill the fields of any subclass of the activity.
 */
public class ClassScreenShotActivity_ViewBinding<T extends ClassScreenShotActivity> implements Unbinder {
  protected T target;

  public ClassScreenShotActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, and
    // the quoted text names the field in that error.
    target.classDetailBack = Utils.findRequiredViewAsType(source, R.id.screen_back, "field 'classDetailBack'", ImageView.class);
    target.screenQR = Utils.findRequiredViewAsType(source, R.id.screen_QR, "field 'screenQR'", ImageView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ScrollView.class);
    target.screenTopicTitle = Utils.findRequiredViewAsType(source, R.id.screen_topic_title, "field 'screenTopicTitle'", TextView.class);
    target.saveScreenShot = Utils.findRequiredViewAsType(source, R.id.save_screen_shot, "field 'saveScreenShot'", TextView.class);
    target.saveScreenShare = Utils.findRequiredViewAsType(source, R.id.save_screen_share, "field 'saveScreenShare'", TextView.class);
    target.screenTopicUserName = Utils.findRequiredViewAsType(source, R.id.screen_topic_user_name, "field 'screenTopicUserName'", TextView.class);
    target.screenTopicInfo = Utils.findRequiredViewAsType(source, R.id.screen_topic_info, "field 'screenTopicInfo'", TextView.class);
    target.screenTopicContent = Utils.findRequiredViewAsType(source, R.id.screen_topic__content, "field 'screenTopicContent'", TextView.class);
    target.screenTopicIcon = Utils.findRequiredViewAsType(source, R.id.screen_topic_icon, "field 'screenTopicIcon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classDetailBack = null;
    target.screenQR = null;
    target.screenLayout = null;
    target.screenTopicTitle = null;
    target.saveScreenShot = null;
    target.saveScreenShare = null;
    target.screenTopicUserName = null;
    target.screenTopicInfo = null;
    target.screenTopicContent = null;
    target.screenTopicIcon = null;

    // Dropping the reference marks the binding as cleared and stops it from holding the activity.
    this.target = null;
  }
}
