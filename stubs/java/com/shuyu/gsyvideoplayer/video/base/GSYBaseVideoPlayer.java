// Stand-in for GSYVideoPlayer 2.x com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (library not served):
// a FrameLayout player over android.media.MediaPlayer and a TextureView, with a small control bar.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * A FrameLayout video player: a TextureView shows the picture, a thumb layer covers it until
 * playback is prepared, and a control bar is built in code unless a subclass returns its own
 * layout. startPlayLogic releases any old player, then creates a MediaPlayer for mUrl and prepares
 * it asynchronously. The prepared listener starts playback and posts a main-thread Runnable that
 * refreshes the seek bar, scaled to 0–1000, every 500 ms while the video plays. Horizontal drags
 * on the surface seek by a fraction of the view width, and taps toggle the controls; each of these
 * actions is passed to the StandardVideoAllCallBack when one is set. Unlike the library, which
 * sends every player through one shared GSYVideoManager instance, each view here owns its own
 * android.media.MediaPlayer.
 */
public class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected MediaPlayer mMediaPlayer;
    protected boolean mPrepared;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected long mSeekOnStart;

    protected FrameLayout mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;

    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation;
    protected float mSeekRatio = 1;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    private int mOrientationBefore;
    private boolean mOrientationChanged;
    private float mDownX;
    private long mDownPosition;
    private long mSeekTarget = -1;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A subclass may return its own control layout; it then assigns the protected views in {@link #findControls()}. */
    protected int getLayoutId() {
        return 0;
    }

    /** Hook for subclasses with their own layout: assign mStartButton, mBackButton, mFullscreenButton and so on. */
    protected void findControls() {
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(MATCH, MATCH));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(MATCH, MATCH));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        } else {
            buildDefaultControls(context);
        }
        findControls();
        wireControls();
    }

    private void buildDefaultControls(Context context) {
        int size = dp(40);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new WordImageView(context, "返回");
        top.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, WRAP, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(MATCH, WRAP, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(GONE);
        LayoutParams lockParams = new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        lockParams.leftMargin = dp(16);
        addView(mLockScreen, lockParams);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        mCurrentTimeTextView = timeText(context);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, WRAP, 1));
        mTotalTimeTextView = timeText(context);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new WordImageView(context, "全屏");
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(size, size));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
    }

    private TextView timeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(dp(8), 0, dp(8), 0);
        tv.setText(formatTime(0));
        return tv;
    }

    protected void wireControls() {
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                setControlsVisible(!mLockCurScreen);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(1000);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(formatTime(getDuration() * progress / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mHandler.removeCallbacks(mProgressTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mVideoAllCallBack != null) {
                        if (mIfCurrentIsFullscreen) {
                            mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        } else {
                            mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYBaseVideoPlayer.this);
                        }
                    }
                    seekTo(getDuration() * seekBar.getProgress() / 1000);
                    mHandler.post(mProgressTask);
                }
            });
        }
        mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
    }

    private boolean onSurfaceTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownPosition = getCurrentPositionWhenPlaying();
                mSeekTarget = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (mIsTouchWiget && !mLockCurScreen && mPrepared
                        && (mSeekTarget >= 0 || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    long duration = getDuration();
                    long target = mDownPosition + (long) (dx / Math.max(1, getWidth()) * duration / mSeekRatio);
                    mSeekTarget = Math.max(0, Math.min(duration, target));
                    if (mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(formatTime(mSeekTarget));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSeekTarget >= 0) {
                    seekTo(mSeekTarget);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mUrl, mTitle, this);
                    }
                    mSeekTarget = -1;
                } else {
                    if (mVideoAllCallBack != null) {
                        if (mIfCurrentIsFullscreen) {
                            mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
                        } else {
                            mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
                        }
                    }
                    if (!mLockCurScreen) {
                        setControlsVisible(mBottomContainer != null && mBottomContainer.getVisibility() != VISIBLE);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    protected void setControlsVisible(boolean visible) {
        int v = visible ? VISIBLE : GONE;
        if (mTopContainer != null) mTopContainer.setVisibility(v);
        if (mBottomContainer != null) mBottomContainer.setVisibility(v);
        if (mStartButton != null) mStartButton.setVisibility(v);
    }

    private void clickStartIcon() {
        if (mMediaPlayer == null) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (!mPrepared) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mMediaPlayer.isPlaying()) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
            onVideoPause();
        } else {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
            onVideoResume();
        }
    }

    /** Sets the source; cacheWithPlay is kept for subclasses (no caching proxy here). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    /** Position to seek to once the next source is prepared, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Opens mUrl and starts it when prepared. */
    public void startPlayLogic() {
        releasePlayer();
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int w = MeasureSpec.getSize(widthMeasureSpec);
                    int h = MeasureSpec.getSize(heightMeasureSpec);
                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        if ((long) w * mVideoHeight > (long) h * mVideoWidth) {
                            w = h * mVideoWidth / mVideoHeight;
                        } else {
                            h = w * mVideoHeight / mVideoWidth;
                        }
                    }
                    setMeasuredDimension(w, h);
                }
            };
            mTextureView.setSurfaceTextureListener(this);
            mTextureViewContainer.addView(mTextureView, new LayoutParams(MATCH, MATCH, Gravity.CENTER));
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mSeekOnStart > 0) {
                mp.seekTo((int) mSeekOnStart);
                mSeekOnStart = 0;
            }
            mp.start();
            mThumbImageViewLayout.setVisibility(GONE);
            updateStartButton();
            if (mTotalTimeTextView != null) {
                mTotalTimeTextView.setText(formatTime(mp.getDuration()));
            }
            mHandler.post(mProgressTask);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        player.setOnCompletionListener(mp -> {
            updateProgress();
            updateStartButton();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this, what, extra);
            }
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mProgressBar != null) {
                mProgressBar.setSecondaryProgress(percent * 10);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            mTextureView.requestLayout();
        });
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this, e);
            }
        }
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
            updateStartButton();
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mHandler.post(mProgressTask);
            updateStartButton();
        }
    }

    /** Stops playback and frees the MediaPlayer; the thumb is shown again. */
    public void release() {
        releasePlayer();
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateProgress();
    }

    protected void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        updateStartButton();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    /** Current position in ms (0 when nothing is prepared). */
    public int getCurrentPositionWhenPlaying() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** Duration in ms (0 when nothing is prepared). */
    public int getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo((int) position);
            updateProgress();
        }
    }

    protected void updateStartButton() {
        setKeepScreenOn(isPlaying());
        if (mStartButton != null) {
            mStartButton.setImageResource(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void updateProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        if (mProgressBar != null) {
            mProgressBar.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(duration));
        }
    }

    protected static String formatTime(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- fullscreen: this view moves into the activity's content view and back ----

    /** Enters fullscreen, or leaves it when already fullscreen. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            clearFullscreen();
            return this;
        }
        Activity activity = scanForActivity(context);
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        // Fullscreen moves this same instance into the activity's content view, saving its parent,
        // index and layout params so clearFullscreen can put it back. The library instead creates
        // a second player of the same class for fullscreen and leaves this one where it was. So
        // here any code holding this reference sees the view itself leave its original parent.
        ViewGroup content = activity.findViewById(android.R.id.content);
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallParams = getLayoutParams();
        mSmallParent.removeView(this);
        content.addView(this, new LayoutParams(MATCH, MATCH));
        if (actionBar) {
            showActionBar(activity, false);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mLockLand || mRotateViewAuto) {
            mOrientationBefore = activity.getRequestedOrientation();
            mOrientationChanged = true;
            activity.setRequestedOrientation(mRotateViewAuto ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mIfCurrentIsFullscreen = true;
        if (mFullscreenButton != null && mShrinkImageRes != 0) {
            mFullscreenButton.setImageResource(mShrinkImageRes);
            mFullscreenButton.setContentDescription("退出全屏");
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        }
        if (mShowFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    protected void clearFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mSmallParent.addView(this, Math.min(mSmallIndex, mSmallParent.getChildCount()), mSmallParams);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showActionBar(activity, true);
            if (mOrientationChanged) {
                activity.setRequestedOrientation(mOrientationBefore);
                mOrientationChanged = false;
            }
        }
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        setControlsVisible(true);
        if (mLockScreen != null) {
            mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
            mLockScreen.setVisibility(GONE);
        }
        if (mFullscreenButton != null && mEnlargeImageRes != 0) {
            mFullscreenButton.setImageResource(mEnlargeImageRes);
            mFullscreenButton.setContentDescription("全屏");
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Leaves fullscreen for the player shown fullscreen in this context's activity; false if there is none. */
    protected static boolean backFromFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The scan runs from the last child down and stops at the first fullscreen player it
        // finds. Because fullscreen moves the player itself, clearFullscreen is called on that
        // original instance rather than on a separate fullscreen copy as in the library.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).mIfCurrentIsFullscreen) {
                ((GSYBaseVideoPlayer) child).clearFullscreen();
                return true;
            }
        }
        return false;
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            if (show) ((AppCompatActivity) activity).getSupportActionBar().show();
            else ((AppCompatActivity) activity).getSupportActionBar().hide();
        } else if (activity.getActionBar() != null) {
            if (show) activity.getActionBar().show();
            else activity.getActionBar().hide();
        }
    }

    protected static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Follows the activity's rotation: landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(activity, true, true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && mIfCurrentIsFullscreen) {
            clearFullscreen();
        }
    }

    /** The player on screen; fullscreen reuses this same view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    // ---- setters and views ----

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (mFullscreenButton != null && !mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mFullscreenButton != null && mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    /** Shows view over the surface until the video is prepared; a click on it starts playing. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new LayoutParams(MATCH, MATCH));
        view.setOnClickListener(v -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartThumb(mUrl, mTitle, this);
            }
            startPlayLogic();
        });
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio <= 0 ? 1 : seekRatio;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- TextureView: the surface is handed to the MediaPlayer whenever it (re)appears ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** An image button that also shows its word (its content description) over its image. */
    private static class WordImageView extends ImageView {
        private final Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);

        WordImageView(Context context, String text) {
            super(context);
            setContentDescription(text);
            word.setColor(0xFF333333);
            word.setTextAlign(Paint.Align.CENTER);
            word.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - word.ascent() - word.descent()) / 2f, word);
        }
    }
}
