/*
 * Extends the standard video player with a center play button, a speed cycler, audio, ask and
 * next-lesson buttons, and a seconds counter of watched time. The extra buttons are built in code
 * inside init and only report clicks to optional listeners set from outside. A self-rescheduling
 * task on the player's handler adds one second for each tick during which playback is running, and
 * reports the total. The constructors start that task; destroyHandler must be called when the page
 * goes away, or it keeps rescheduling. Playback starts through startSeekToPlay, which resets the
 * speed to the first entry.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.talrivel.zhuoyue.R;

/**
 * 课程视频播放器:在标准播放器上增加中间播放按钮、倍速、切换音频、提问、下一节,以及学习时长计时
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    /**
     * The array order is the cycle order; the first entry is also the speed startSeekToPlay resets
     * to.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    private ImageView centerPlay;
    private TextView speedBtn;
    private TextView changeAudioBtn;
    private TextView videoAnswerBtn;
    private TextView nextCourseBtn;
    /**
     * Index into SPEEDS, kept in range by the modulo in changeSpeed.
     */
    private int speedIndex;
    /**
     * 本页面累计的学习时长(秒)
     */
    private int stuTime;

    private AudioClickListener audioClickListener;
    private AnswerClickListener answerClickListener;
    private OnClickNextCourseListener onClickNextCourseListener;
    private OnClickCenterPlayListener onClickCenterPlayListener;
    private StuTimeNotify stuTimeNotify;

    private final Runnable stuTimeTask = new Runnable() {
        @Override
        public void run() {
            // Ticks while not playing add nothing but still reschedule, so counting resumes by
            // itself when playback starts again.
            if (isPlaying()) {
                stuTime++;
                if (stuTimeNotify != null) {
                    stuTimeNotify.stuTimeNotify(stuTime);
                }
            }
            // Reposted at the end of every run, whether or not time was counted; each delay is
            // measured from this post, so the period drifts slightly.
            mHandler.postDelayed(this, 1000);
        }
    };

    public SampleControlVideo(Context context) {
        super(context);
        // Each constructor starts the same ticker, so every instance counts from creation, not
        // from first play.
        mHandler.postDelayed(stuTimeTask, 1000);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler.postDelayed(stuTimeTask, 1000);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Top-bar buttons are appended after the existing controls, in the order speed, audio,
        // ask.
        speedBtn = addTextButton((LinearLayout) mTopContainer, mTopContainer.getChildCount(), SPEEDS[0] + "X");
        changeAudioBtn = addTextButton((LinearLayout) mTopContainer, mTopContainer.getChildCount(), "音频");
        videoAnswerBtn = addTextButton((LinearLayout) mTopContainer, mTopContainer.getChildCount(), "提问");
        // Inserted at childCount - 1, just before the last existing bottom control: with five
        // children it lands at index 4, and the old last child moves to 5.
        nextCourseBtn = addTextButton((LinearLayout) mBottomContainer, mBottomContainer.getChildCount() - 1, "下一节");

        Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);
        word.setColor(Color.WHITE);
        word.setTextAlign(Paint.Align.CENTER);
        word.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        centerPlay = new ImageView(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Baseline centering: ascent is negative, so with height 180, ascent -39 and
                // descent 10 the baseline is (180 + 39 - 10) / 2 = 104.5, which puts the text's
                // middle at the view's middle.
                canvas.drawText("播放", getWidth() / 2f, (getHeight() - word.ascent() - word.descent()) / 2f, word);
            }
        };
        centerPlay.setImageResource(R.drawable.video_center_play);
        addView(centerPlay, new LayoutParams(dp(60), dp(60), Gravity.CENTER));

        centerPlay.setOnClickListener(v -> {
            if (onClickCenterPlayListener != null) {
                onClickCenterPlayListener.onCenterClick();
            }
        });
        speedBtn.setOnClickListener(v -> changeSpeed());
        changeAudioBtn.setOnClickListener(v -> {
            if (audioClickListener != null) {
                // Hands over the current playback position in milliseconds at the moment of the
                // tap.
                audioClickListener.onClick(v, getCurrentPositionWhenPlaying());
            }
        });
        videoAnswerBtn.setOnClickListener(v -> {
            if (answerClickListener != null) {
                answerClickListener.onAnswerClick();
            }
        });
        nextCourseBtn.setOnClickListener(v -> {
            if (onClickNextCourseListener != null) {
                onClickNextCourseListener.onClickNextCourse();
            }
        });
    }

    private TextView addTextButton(LinearLayout parent, int index, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(10), 0, dp(10), 0);
        // Fixed 40 dp height and wrap-content width; index places the button among the parent's
        // existing children.
        parent.addView(button, index, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        return button;
    }

    private void changeSpeed() {
        // Cycles 1.0 → 1.25 → 1.5 → 2.0 → 1.0: at index 3, (3 + 1) % 4 = 0.
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        speedBtn.setText(SPEEDS[speedIndex] + "X");
        applySpeed();
    }

    private void applySpeed() {
        // Below API 23 (M), or before the player is prepared, only the label and index change, and
        // the chosen speed is not applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mMediaPlayer != null && mPrepared) {
            // Read before the change, so a player that was paused ends up paused again afterwards.
            boolean playing = mMediaPlayer.isPlaying();
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(SPEEDS[speedIndex]));
            if (!playing) {
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * 播放在线视频
     *
     * @param url   播放地址
     * @param title 标题
     * @param isBuy 是否已购买,未购买时不显示提问按钮
     */
    public void startPlay(String url, String title, boolean isBuy) {
        startSeekToPlay(url, title, isBuy, 0);
    }

    /**
     * 从指定位置开始播放
     *
     * @param seekTo 开始播放的位置(毫秒)
     */
    public void startSeekToPlay(String url, String title, boolean isBuy, int seekTo) {
        // false hides the ask button; true leaves its current visibility as it is.
        if (!isBuy) {
            videoAnswerBtn.setVisibility(GONE);
        }
        centerPlay.setVisibility(GONE);
        // Every new source starts at 1.0X, and the label is reset with the index so the two stay
        // in step.
        speedIndex = 0;
        speedBtn.setText(SPEEDS[0] + "X");
        setUp(url, false, title);
        // Set ahead of startPlayLogic so the start position in ms is known when playback begins; 0
        // plays from the start.
        setSeekOnStart(seekTo);
        startPlayLogic();
    }

    /**
     * 播放本地已下载的视频
     */
    public void startLocalPlay(String path, String title) {
        // Local files go through the same path with isBuy true, so this path never hides the ask
        // button.
        startSeekToPlay(path, title, true, 0);
    }

    /**
     * 重新开始当前视频:暂停中则继续播放,否则重新加载
     */
    public void restartPlay() {
        centerPlay.setVisibility(GONE);
        // A prepared player just resumes at its position; otherwise the whole start sequence runs
        // again.
        if (mMediaPlayer != null && mPrepared) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    public void videoPause() {
        onVideoPause();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // Fires after the base resume on every resume, including the one restartPlay triggers.
        if (stuTimeNotify != null) {
            stuTimeNotify.childOnResume();
        }
    }

    /**
     * 页面销毁时停止计时
     */
    public void destroyHandler() {
        // Only removes the pending tick; stuTime keeps its value.
        mHandler.removeCallbacks(stuTimeTask);
    }

    public ImageView getCenterPlay() {
        return centerPlay;
    }

    public TextView getSpeenBtn() {
        return speedBtn;
    }

    public TextView getChangeAudioBtn() {
        return changeAudioBtn;
    }

    public TextView getVideoAnswerBtn() {
        return videoAnswerBtn;
    }

    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setOnAnswerClickListener(AnswerClickListener answerClickListener) {
        this.answerClickListener = answerClickListener;
    }

    public void setOnClickNextCourseListener(OnClickNextCourseListener onClickNextCourseListener) {
        this.onClickNextCourseListener = onClickNextCourseListener;
    }

    public void setOnClickCenterListener(OnClickCenterPlayListener onClickCenterPlayListener) {
        this.onClickCenterPlayListener = onClickCenterPlayListener;
    }

    public void setStuTimeNotify(StuTimeNotify stuTimeNotify) {
        this.stuTimeNotify = stuTimeNotify;
    }

    /**
     * 切换到音频播放
     */
    public interface AudioClickListener {
        /**
         * @param currentPlayPosition 当前播放位置(毫秒)
         */
        void onClick(View v, int currentPlayPosition);
    }

    /**
     * 向讲师提问
     */
    public interface AnswerClickListener {
        void onAnswerClick();
    }

    public interface OnClickNextCourseListener {
        void onClickNextCourse();
    }

    /**
     * 点击中间的播放按钮(尚未选择章节时)
     */
    public interface OnClickCenterPlayListener {
        void onCenterClick();
    }

    /**
     * 学习时长通知
     */
    public interface StuTimeNotify {
        /**
         * @param stuTime 累计学习时长(秒)
         */
        void stuTimeNotify(int stuTime);

        /**
         * 暂停后继续播放
         */
        void childOnResume();
    }
}
