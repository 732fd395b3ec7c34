/*
 * Binds the feedback screen's views from a root view onto the target activity's fields, and sends
 * clicks on the back image and the submit text to the target's onViewClicked. The constructor does
 * every lookup and listener setup at once. unbind reverses this and can run only once, after which
 * the binding no longer refers to the target.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back image's click listener; the submit view is kept in the
   * next field for the same reason.
   */
  private View view2131298126;

  private View view2131298129;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.replay_course_back, "field 'replayCourseBack' and method 'onViewClicked'");
    target.replayCourseBack = Utils.castView(view, R.id.replay_course_back, "field 'replayCourseBack'", ImageView.class);
    view2131298126 = view;
    // Both clickable views call the same onViewClicked(View), so the activity has to tell them
    // apart by the view it is given; the debouncing listener drops a repeat click made before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qualitySeekBar = Utils.findRequiredViewAsType(source, R.id.quality_seekBar, "field 'qualitySeekBar'", SeekBar.class);
    target.teacherTalkSeekBar = Utils.findRequiredViewAsType(source, R.id.teacher_talk_seekBar, "field 'teacherTalkSeekBar'", SeekBar.class);
    target.complexSeekBar = Utils.findRequiredViewAsType(source, R.id.complex_seekBar, "field 'complexSeekBar'", SeekBar.class);
    target.replayEdit = Utils.findRequiredViewAsType(source, R.id.replay_edit, "field 'replayEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.replay_put_btn, "field 'replayPutBtn' and method 'onViewClicked'");
    target.replayPutBtn = Utils.castView(view, R.id.replay_put_btn, "field 'replayPutBtn'", TextView.class);
    view2131298129 = view;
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
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replayCourseBack = null;
    target.qualitySeekBar = null;
    target.teacherTalkSeekBar = null;
    target.complexSeekBar = null;
    target.replayEdit = null;
    target.replayPutBtn = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131298129.setOnClickListener(null);
    view2131298129 = null;

    this.target = null;
  }
}
