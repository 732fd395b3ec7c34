/*
 * Binds a DocDetailActivity's view fields and click handling to a view hierarchy, and later undoes
 * that binding. The constructor looks up each required view by id in the source view and stores it
 * in the matching activity field. It also sends clicks on five views to the activity's single
 * onViewClicked method through debouncing listeners, and keeps references to those five views.
 * unbind then nulls the activity fields, detaches the listeners and drops the target, so it can
 * succeed only once per instance.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class DocDetailActivity_ViewBinding<T extends DocDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  protected T target;

  /**
   * This and the next four fields hold the views that got click listeners, so that unbind can
   * detach those listeners later.
   */
  private View view2131296471;

  private View view2131296470;

  private View view2131298120;

  private View view2131296741;

  private View view2131296757;

  /**
   * Each lookup fails if the id is absent from source or the view has the wrong type, and the
   * quoted description names the affected field or method in that error.
   */
  public DocDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseNameTv'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creatTime, "field 'creatTime'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.readNum, "field 'readNum'", TextView.class);
    target.courseSimg = Utils.findRequiredViewAsType(source, R.id.course_simg, "field 'courseSimg'", SimpleDraweeView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    view2131296471 = view;
    // A debouncing listener ignores clicks that arrive too soon after a previous one, so a rapid
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which has to tell the buttons apart by the
        // clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioName = Utils.findRequiredViewAsType(source, R.id.audio_name, "field 'audioName'", TextView.class);
    target.audioCurrentTime = Utils.findRequiredViewAsType(source, R.id.audio_current_time, "field 'audioCurrentTime'", TextView.class);
    target.audioTotalTime = Utils.findRequiredViewAsType(source, R.id.audio_total_time, "field 'audioTotalTime'", TextView.class);
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player, "field 'audioPlayer'", RelativeLayout.class);
    target.docContent = Utils.findRequiredViewAsType(source, R.id.doc_content, "field 'docContent'", TextView.class);
    // These last three views only receive clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.register_title_back, "method 'onViewClicked'");
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "method 'onViewClicked'");
    view2131296757 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseNameTv = null;
    target.creatTime = null;
    target.readNum = null;
    target.courseSimg = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.audioName = null;
    target.audioCurrentTime = null;
    target.audioTotalTime = null;
    target.audioPlayer = null;
    target.docContent = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;

    // Cleared last, so a second unbind call hits the guard above instead of dereferencing the
    // already-nulled views.
    this.target = null;
  }
}
