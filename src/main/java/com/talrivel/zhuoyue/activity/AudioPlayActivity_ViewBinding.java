/*
 * Wires the audio player screen's views into an AudioPlayActivity and later releases them. The
 * constructor looks up each required view in the source view by resource id and stores it in the
 * matching field on the target, casting it where needed. For clickable views it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. It also keeps each such view in
 * a private field so unbind can remove the listener. The constructor must run before the activity
 * touches those fields, and unbind may run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;

/**
 * Generic in T so the same binding can fill the fields of AudioPlayActivity or of any subclass of
 * it.
 */
public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * that it already ran.
     */
    protected T target;
    /**
     * Each view field below holds one clickable view so that unbind can detach its listener; views
     * that only fill a target field and get no listener are not kept here.
     */
    private View view2131296478;
    private View view2131296471;
    private View view2131296470;
    private View view2131296474;
    private View view2131296476;
    private View view2131296497;
    private View view2131296494;
    private View view2131296473;
    private View view2131296740;
    private View view2131296741;
    private View view2131296757;
    private View view2131296472;
    private View view2131296735;
    private View view2131296755;

    /**
     * Precondition: source must contain every id looked up below, and the target fields must be
     * reachable from this package, because the constructor assigns them directly.
     */
    public AudioPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view: lookup, cast into the target field, copy
        // into a private field, then attach the listener.
        View view;
        // The description string is used only in the exception ButterKnife throws when the id is
        // not found in source, so a missing view fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.audio_play_title_back, "field 'audioPlayTitleBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change to the view's
        // type is caught here rather than at first use.
        target.audioPlayTitleBack = Utils.castView(view, R.id.audio_play_title_back, "field 'audioPlayTitleBack'", ImageView.class);
        view2131296478 = view;
        // Every clickable view in this class calls the same target.onViewClicked(v), so that
        // method must branch on v.getId() to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so there is
        // nothing to detach later and no private field is kept.
        target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
        target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", SimpleDraweeView.class);
        target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
        target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
        target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
        target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
        target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_last, "field 'audioPlayLast' and method 'onViewClicked'");
        target.audioPlayLast = Utils.castView(view, R.id.audio_play_last, "field 'audioPlayLast'", ImageView.class);
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_next, "field 'audioPlayNext' and method 'onViewClicked'");
        target.audioPlayNext = Utils.castView(view, R.id.audio_play_next, "field 'audioPlayNext'", ImageView.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Single-loop and list-loop are separate views, each with its own listener; any switching
        // between them is left to onViewClicked.
        view = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
        target.audioplaySingleLoop = Utils.castView(view, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audioplay_list_loop, "field 'audioplayListLoop' and method 'onViewClicked'");
        target.audioplayListLoop = Utils.castView(view, R.id.audioplay_list_loop, "field 'audioplayListLoop'", ImageView.class);
        view2131296494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_directory, "field 'audioPlayDirectory' and method 'onViewClicked'");
        target.audioPlayDirectory = Utils.castView(view, R.id.audio_play_directory, "field 'audioPlayDirectory'", ImageView.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This divider is stored as a plain View, with no cast and no click handling.
        target.courseDetailDirectoryLine = Utils.findRequiredView(source, R.id.course_detail_directory_line, "field 'courseDetailDirectoryLine'");
        view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt' and method 'onViewClicked'");
        // Cast to RadioButton, but the click is still handled through onViewClicked like the image
        // buttons.
        target.courseDetailDirectoryDownloadRbt = Utils.castView(view, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt'", RadioButton.class);
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryFeedbackRbt = Utils.castView(view, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt'", RadioButton.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryShareRbt = Utils.castView(view, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt'", RadioButton.class);
        view2131296757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay' and method 'onViewClicked'");
        // Unlike the other controls here, this clickable view is cast to a TextView.
        target.audioPlayBackToVideoplay = Utils.castView(view, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay'", TextView.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field named line is a plain View with no listener, like courseDetailDirectoryLine
        // above.
        target.line = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
        // Bound only for its click: no target field receives this view, so the private field is
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
        view2131296735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Also click-only with no target field; unbind reaches it through view2131296755 alone.
        view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "method 'onViewClicked'");
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local first so the null check and all the clearing below work
        // on one value.
        T target = this.target;
        // A second call to unbind fails here instead of dereferencing the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields stops the activity from holding views after unbinding, and
        // any later use of them fails with a NullPointerException.
        target.audioPlayTitleBack = null;
        target.audioplayCourseName = null;
        target.audioplayCourseSimg = null;
        target.audioSeekBar = null;
        target.audioplayPlayingTime = null;
        target.audioplayAllTime = null;
        target.audioPlay = null;
        target.audioPause = null;
        target.audioPlayLast = null;
        target.audioPlayNext = null;
        target.audioplaySingleLoop = null;
        target.audioplayListLoop = null;
        target.audioPlayDirectory = null;
        target.courseDetailDirectoryLine = null;
        target.courseDetailDirectoryDownloadRbt = null;
        target.courseDetailDirectoryFeedbackRbt = null;
        target.courseDetailDirectoryShareRbt = null;
        target.audioPlayBackToVideoplay = null;
        target.line = null;

        // Each listener is an inner class that captures target, so removing it from the view is
        // what breaks the view-to-activity reference; the field is then nulled as well.
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296735.setOnClickListener(null);
        view2131296735 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;

        // Done last, after all listeners are removed, so that a later call to unbind throws at the
        // null check.
        this.target = null;
    }
}
