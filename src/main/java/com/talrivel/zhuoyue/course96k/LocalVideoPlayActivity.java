/*
 * Plays a downloaded course video, or a live replay when the isLiveBack extra is true, in the
 * bound SampleControlVideo player, and records study time. initView reads the user id and intent
 * extras, configures the player, then starts a one-second Handler timer that counts elapsed
 * seconds. initData asks NSKUtils for a playable URL, and the matching callback starts playback.
 * Orientation handling is created disabled and enabled once onPrepared fires. In onDestroy the
 * timer is stopped and its count is saved through RecordStudyTools.
 */
package com.talrivel.zhuoyue.course96k;

import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.widget.SampleControlVideo;

/**
 * 已下载的课程视频播放界面
 */

public class LocalVideoPlayActivity extends BaseActivity implements  LockClickListener, StandardVideoAllCallBack, NSKUtils.NskLocalVideoResultUrlListener, SampleControlVideo.AudioClickListener, NSKUtils.NskStandardResultUrlListener {


    /**
     * Created in initVideo with rotation disabled; onPrepared enables it, lock clicks toggle it,
     * and onPrepared throws if it is still null.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Set true in onPrepared. It gates configuration-change forwarding and player release in
     * unRegisterSomething.
     */
    private boolean isPlay;
    private boolean isPause;
    private String localUrl;
    private Handler handler;
    /**
     * Seconds counted by runnable since the last submitRecord. It grows whether or not the video
     * is playing.
     */
    private int timeLength;
    /**
     * Read from preferences in initView; submitRecord saves nothing unless it is positive.
     */
    private int userId;
    private String courseId;
    private String videoCode;
    private String courseName;
    /**
     * Taken from the intent extra. It picks the NSKUtils listener in initData and hides the
     * audio-switch button for live replays.
     */
    private boolean isLiveBack;

    SampleControlVideo videoView;
    /**
     * Adds one and reposts itself every 1000 ms on handler, so after 90 seconds on this screen
     * timeLength is 90. It keeps running until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength ++ ;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        userId = PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);

        videoCode = getIntent().getStringExtra(Constant.DOWNLOAD_VIDEOCODE);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        // isLiveBack must be read before initGsyplayer, because resolveNormalVideoUI uses it to
        // show or hide the audio-switch button.
        isLiveBack = getIntent().getBooleanExtra("isLiveBack", false);
        initGsyplayer();
        // The timer starts after player setup, with the first tick posted one second later.
        handler = new Handler();
        handler.postDelayed(runnable, 1000);

    }
    /**
     * Saves the course id, video code and counted seconds as strings, then resets the counter so
     * that a later call reports only new time. String.valueOf turns a null course id into the text
     * "null".
     */
    public void submitRecord() {
        if (userId > 0) {
            RecordStudyTools.getInstance().saveLocalPlayRecord(String.valueOf(courseId), String.valueOf(videoCode),
                    String.valueOf(timeLength));
            timeLength = 0;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止计时，避免界面销毁后继续回调
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Runs after the callbacks are removed, so the saved count can no longer change.
        submitRecord();
    }

    @Override
    protected void initData() {
        // Live replays use the standard listener and are started with startPlay; downloaded videos
        // use the local listener and startLocalPlay. Either callback arrives on this activity.
        if (isLiveBack){
            NSKUtils.getInstance().setNskStandardResultUrlListener(this, videoCode);
        }else {
            NSKUtils.getInstance().setNskLocalVideoResultUrlListener(this, videoCode);
        }
    }

    @Override
    protected void reloadActivity() {

    }



    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_play;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onClick(View view, int id) {
    }

    @Override
    public void nskStandardResultUrl(String playLocalResult) {
        // Stores the resolved URL, hides the centre play button and starts playback at once, with
        // the course name as the title.
        localUrl = playLocalResult;
        videoView.getCenterPlay().setVisibility(View.GONE);
       videoView.startPlay(localUrl,courseName,true);

    }

    @Override
    public void nskStandardError(String error) {
        // Only a short toast is shown; the player stays without a source.
        showShortToast(error);
    }

    @Override
    public void nskLocalVideoResultUrl(String playLocalResult) {

        Log.i("zq", "本地播放"+playLocalResult);
            // Same flow as the live-replay case, except that startLocalPlay is called without the
            // extra flag.
            localUrl = playLocalResult;
            videoView.getCenterPlay().setVisibility(View.GONE);
            videoView.startLocalPlay(localUrl,courseName);
        }



    /**
     * Order matters here: the UI is adjusted and the option builder is applied to videoView before
     * listeners are attached. videoView must already be bound when initView calls this.
     */
    private void initGsyplayer() {
        resolveNormalVideoUI();

        initVideoBuilderMode();

        videoView.setLockClickListener(this);
        videoView.setAudioClickListener(this);
        // Finishing the activity here leads to onDestroy, which saves the counted time.
        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LocalVideoPlayActivity.this.finish();

            }
        });
    }

    /**
     * Swaps the fullscreen icons and hides the speed and answer buttons. The audio-switch button
     * is shown only for downloaded videos.
     */
    private void resolveNormalVideoUI() {
        videoView.setEnlargeImageRes(R.drawable.videoplayer_full_screen);//切换为大屏
        videoView.setShrinkImageRes(R.drawable.videoplayer_full_screen_out);
        videoView.getBackButton().setBackgroundResource(R.drawable.back);
        videoView.getSpeenBtn().setVisibility(View.GONE);
        if (isLiveBack){
            videoView.getChangeAudioBtn().setVisibility(View.GONE);
        }else {
            videoView.getChangeAudioBtn().setVisibility(View.VISIBLE);
        }
        videoView.getVideoAnswerBtn().setVisibility(View.GONE);
    }

    /**
     * initVideo must run first so orientationUtils exists before this activity is registered as
     * the callback, because onPrepared requires it.
     */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    /**
     * The URL and title are left empty here; the real source is passed later through startPlay or
     * startLocalPlay once NSKUtils resolves it. Caching while playing and automatic rotation are
     * both off.
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new GSYVideoOptionBuilder()
                .setUrl("")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * 视频控件的初始化
     */
    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        // Stays disabled until onPrepared enables it.
        orientationUtils.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // resolveByClick switches orientation before the player enters window
                    // fullscreen.
                    orientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    getGSYVideoPlayer().startWindowFullscreen(LocalVideoPlayActivity.this, true, true);
                }
            });
        }
    }


    //视频控件的一些动作

    @Override
    public void onClick(View v, boolean lock) {
        // Locking the player disables orientation changes, and unlocking enables them again.
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    /**
     * 视频开始加载的时候的一此动作
     * @param url
     * @param objects
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        // If prepare arrives before initVideo has run, this throws at once with a message naming
        // the setup calls.
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        orientationUtils.setEnable(true);
        isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        //退出全屏
        if (orientationUtils != null) {
            // Leaving fullscreen returns the screen to portrait through orientationUtils.
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player handles the configuration change only after onPrepared has set isPlay and
        // while isPause is false.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    public void unRegisterSomething() {
        // Player handlers are destroyed first. The player itself is released only if playback ever
        // reached onPrepared.
        videoView.destroyHandler();
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * This callback and all the ones below it only log their own name under the zqs tag and change
     * no state.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Log.i("zqs", "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        Log.i("zqs", "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.i("zqs", "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Log.i("zqs", "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.i("zqs", "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i("zqs", "onEnterFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.i("zqs", "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.i("zqs", "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.i("zqs", "onPlayError" + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.i("zqs", "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i("zqs", "onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.i("zqs", "onClickBlankFullscreen");
    }
}
