/*
 * Finds ten views in a source view by resource id and stores each one, cast to its widget class,
 * in the matching field of a PublishTopicActivity. unbind later sets those fields back to null. A
 * binding can be unbound only once, because unbind also drops its own reference to the activity.
 */
package com.talrivel.zhuoyue.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.widget.EditTextWithScrollView;

public class PublishTopicActivity_ViewBinding<T extends PublishTopicActivity> implements Unbinder {
  /**
   * Kept only so that unbind can reach the fields the constructor filled; it becomes null once
   * unbinding is done.
   */
  protected T target;

  public PublishTopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
    // the view is of another class, so a layout mismatch fails here and leaves the later fields
    // unset.
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
    target.contentWordNum = Utils.findRequiredViewAsType(source, R.id.content_word_num, "field 'contentWordNum'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditTextWithScrollView.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditTextWithScrollView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.putTopicImgSet = Utils.findRequiredViewAsType(source, R.id.put_topic_imgSet, "field 'putTopicImgSet'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails here instead of writing nulls into an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wordNum = null;
    target.contentWordNum = null;
    target.submit = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.type = null;
    target.power = null;
    target.comment = null;
    target.addImg = null;
    target.putTopicImgSet = null;

    // Cleared after the fields, so any later call hits the check above.
    this.target = null;
  }
}
