/*
 * Binds the local audio player screen's views into an AudioLocalPlayActivity and sends clicks on
 * eight of them to the activity's single onViewClicked method. The constructor looks up each view
 * under the given root, stores it in an activity field and attaches a debouncing listener; unbind
 * undoes this by nulling those fields, detaching every listener and dropping the activity. Call
 * unbind once after construction: a second call finds target null and throws.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

public class AudioLocalPlayActivity_ViewBinding<T extends AudioLocalPlayActivity> implements Unbinder {
  protected T target;

  /**
   * These eight references exist so unbind can detach listeners, including from the four clickable
   * views that have no activity field.
   */
  private View view935;

  private View view936;

  private View view932;

  private View view929;

  private View view933;

  private View view934;

  private View view931;

  private View view937;

  /**
   * Each findRequired call throws if its id is missing under source, and the description string
   * names the field or method in that error, so a layout lacking any of these ids fails here
   * rather than later with a null field.
   */
  public AudioLocalPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup can serve both the field assignment and the
    // listener.
    View view;
    target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
    target.localAudioTitleName = Utils.findRequiredViewAsType(source, R.id.local_audio_titleName, "field 'localAudioTitleName'", TextView.class);
    target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", SimpleDraweeView.class);
    target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
    target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
    target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
    // The view is found once, then castView checks it is an ImageView for the field, while the
    // untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    view935 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and every listener forwards the clicked
    // view, so onViewClicked must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    view936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_loop, "field 'audioplayLoop' and method 'onViewClicked'");
    target.audioplayLoop = Utils.castView(view, R.id.audioplay_loop, "field 'audioplayLoop'", ImageView.class);
    view932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
    target.audioplaySingleLoop = Utils.castView(view, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
    view929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast and no listener.
    view = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
    target.line = view;
    // Back, previous, next and directory only need clicks, so nothing is written into the
    // activity.
    view = Utils.findRequiredView(source, R.id.audio_play_title_back, "method 'onViewClicked'");
    view933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_last, "method 'onViewClicked'");
    view934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_next, "method 'onViewClicked'");
    view931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_directory, "method 'onViewClicked'");
    view937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing must match the constructor: every activity field it set and every view it gave a
   * listener.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.audioplayCourseName = null;
    target.localAudioTitleName = null;
    target.audioplayCourseSimg = null;
    target.audioSeekBar = null;
    target.audioplayPlayingTime = null;
    target.audioplayAllTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.audioplayLoop = null;
    target.audioplaySingleLoop = null;
    target.line = null;

    // Each anonymous listener holds the final target, so detaching it stops these views from
    // keeping the activity reachable.
    view935.setOnClickListener(null);
    view935 = null;
    view936.setOnClickListener(null);
    view936 = null;
    view932.setOnClickListener(null);
    view932 = null;
    view929.setOnClickListener(null);
    view929 = null;
    view933.setOnClickListener(null);
    view933 = null;
    view934.setOnClickListener(null);
    view934 = null;
    view931.setOnClickListener(null);
    view931 = null;
    view937.setOnClickListener(null);
    view937 = null;

    // Done last so the guard above rejects any later unbind.
    this.target = null;
  }
}
