/*
 * Runs the audio player screen for a course. It reads course, directory and position data from the
 * launching intent, resolves an audio URL through NSKUtils, then starts and binds
 * CourseAudioPlayService and drives playback through ImplCourseAudioPlayService calls. The service
 * reports back over EventBus with Message, CourseAudioMessage and CourseMediaMessage events, which
 * update the seek bar, play/pause and loop icons and the directory popup. changeDirUIMap is the
 * shared record of the current directory position, passed between the popup, the service,
 * startCourse and the result intent. Listening time of at least 30 seconds is reported through
 * RecordStudyTools, and a Handler loop counts seconds while the seek bar keeps moving.
 */
package com.talrivel.zhuoyue.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.orhanobut.logger.Logger;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CourseDirPlayContract;
import com.talrivel.zhuoyue.entity.AddRecordTimeEntity;
import com.talrivel.zhuoyue.entity.AudioPayEvent;
import com.talrivel.zhuoyue.entity.CheckDownloadEvent;
import com.talrivel.zhuoyue.entity.CheckExamEvent;
import com.talrivel.zhuoyue.entity.CourseAudioMessage;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.CourseMediaMessage;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.presenter.CourseDirPlayPresenter;
import com.talrivel.zhuoyue.service.CourseAudioPlayService;
import com.talrivel.zhuoyue.service.ImplCourseAudioPlayService;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.AudioPlayDirPop;
import com.talrivel.zhuoyue.widget.BottomDialog;
import com.talrivel.zhuoyue.widget.CoursePayPop;
import com.talrivel.zhuoyue.widget.ExamErrorPop;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * One instance receives four callback sets: the presenter's view contract, seek-bar events, the
 * NSK URL result and directory-popup clicks. initData reads fields that getIntentMsg fills in
 * initView, so initView has to run first.
 */
public class AudioPlayActivity extends BaseActivity<CourseDirPlayPresenter, CourseDetailEntity> implements
        CourseDirPlayContract.View, SeekBar.OnSeekBarChangeListener, NSKUtils.NskAudioResultUrlListener, AudioPlayDirPop
                .OnDirItemClickLister {
    @BindView(R.id.audioplayCourseSimg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.audioplay_course_name)
    TextView audioplayCourseName;
    @BindView(R.id.audio_play_back_to_videoplay)
    TextView audioPlayBackToVideoplay;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audioSeekBar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_allTime)
    TextView audioplayAllTime;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.audioplay_list_loop)
    ImageView audioplayListLoop;
    @BindView(R.id.audioplay_single_loop)
    ImageView audioplaySingleLoop;
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.course_detail_directory_line)
    View courseDetailDirectoryLine;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.line)
    View line;
    /**
     * Consultation URL taken from the "WEB_URL" extra; when it is empty, the advisory button shows
     * a toast instead of opening AdvisoryActivity.
     */
    private String web_url;
    private String courseImgUrl;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private CourseDirPlayPresenter courseDirPlayPresenter;
    private String audioUrl;
    /**
     * Code from COURSE_URL_KEY that is handed to NSKUtils to resolve the playable audio URL.
     */
    private String videoToAudioCode;
    /**
     * Both durations come from the service's CourseAudioMessage. The 30-second checks divide
     * currentDuration by 1000, so they treat these values as milliseconds.
     */
    private int allDuration;
    private int currentDuration;

    private AudioPlayDirPop audioPlayDirPop;
    private MyConn conn;
    private ImplCourseAudioPlayService audioService;
    /**
     * Current catalog entry; it is overwritten by the intent bundle, by service message 118, by
     * directory clicks and by startCourse.
     */
    private int catalogId;
    /**
     * Id of the entry just before the selected one, sent to checkPlay; it is 0 when the selection
     * is the first entry.
     */
    private int prevCatalogId;
    private int videoDuration;
    /**
     * Directory position keyed by DIR_LEVEL_1, DIR_LEVEL_2, DIR_LEVEL_3 and DIR_LEVEL_ISCATALOG;
     * the values are unboxed to int, so each key read here must be present.
     */
    private HashMap<String, Integer> changeDirUIMap;
    private String courseName;
    private String courseType;
    private String orderNo;
    /**
     * Chooses between finishBack, which returns a result for the video player, and a plain finish.
     * It also decides whether the back-to-video button is visible.
     */
    private boolean isAudioOnly;
    /**
     * Set when checkIsPlay finds the seek bar stalled; the next progress change restarts both
     * timer loops and clears it.
     */
    private boolean isReset;
    /**
     * Seek-bar progress recorded by the previous checkIsPlay, compared two seconds later to detect
     * a stall.
     */
    private int currentPos;
    private int progress;
    /**
     * Starts from the STU_TIME extra and grows by one on every UPDATE_STU_TIME tick.
     */
    private int totalTime;
    private int courseId;
    private boolean isQa;
    private int teacherId;
    /**
     * Defaults to -1 from the intent; any value below 1 is replaced by courseId before study time
     * is recorded.
     */
    private int packCourseId;
    /**
     * 播放状态，1 为暂停
     */
    private int playerState = 0;
    /**
     * Share data for the share button; it comes from the intent and can be replaced by the sticky
     * event with code 120.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_audio_play);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Keeps the presenter in a field so that initView can attach the view and startCourse can call
     * checkPlay on the same instance.
     */
    @Override
    public CourseDirPlayPresenter getPresenter() {
        courseDirPlayPresenter = new CourseDirPlayPresenter(this);
        return courseDirPlayPresenter;
    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {

    }


    @Override
    protected void initView() {
        // The intent copy is a starting value; getShareInfo may replace it when the sticky event
        // is delivered on registration.
        courseDetailToOtherMessage = (CourseDetailToOtherMessage) getIntent().getSerializableExtra(Constant.SHARE_MESSAGE);
        courseDirPlayPresenter.attachView(this, this);
        courseDetailDirectoryLine.setVisibility(View.GONE);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The receiver registered here is unregistered in unRegisterSomething.
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);
        getIntentMsg();
    }

    /**
     * Reads the plain extras first, then overwrites catalogId, packCourseId and courseId from the
     * extras bundle when it exists. Bundle.getInt defaults to 0, so a missing PACKCOURSE_ID ends
     * as 0 instead of -1; both are below 1 and are treated the same by the recording checks.
     */
    private void getIntentMsg() {
        web_url = getIntent().getStringExtra("WEB_URL");
        videoToAudioCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        videoDuration = getIntent().getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        directoryEntity = (CourseDetailEntity.DirectoryEntity) getIntent().getSerializableExtra(Constant.COURSE_DIR_DATA);
        totalTime = getIntent().getIntExtra(Constant.STU_TIME, 0);
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
        changeDirUIMap = (HashMap<String, Integer>) getIntent().getSerializableExtra(Constant.DIR_INDEX_INFO);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isQa = extras.getBoolean(Constant.IS_QUESTION, false);
            teacherId = extras.getInt(Constant.TEACHERID_KEY);
            catalogId = extras.getInt(Constant.CATALOG_ID);
            packCourseId = extras.getInt(Constant.PACKCOURSE_ID);
            courseId = extras.getInt(Constant.COURSEID);
        }
    }

    @Override
    protected void initData() {
        // The resolved URL arrives later in nskAudioResultUrl, which starts the service; errors
        // arrive in nskAudioResultError.
        NSKUtils.getInstance().setNskAudioResultUrlListener(this, videoToAudioCode);
        audioplayCourseName.setText(courseName);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        // A pure audio course sets isAudioOnly, so the back button simply finishes instead of
        // returning a result to a video screen.
        if (courseType.equals(Constant.AUDIO)) {
            isAudioOnly = true;
        } else {
            isAudioOnly = false;
        }
        // The popup opens on the level-one index held in changeDirUIMap, so the map must already
        // contain DIR_LEVEL_1.
        audioPlayDirPop = new AudioPlayDirPop(AudioPlayActivity.this, courseType, directoryEntity, changeDirUIMap.get
                (Constant.DIR_LEVEL_1));
        audioPlayDirPop.setOnDismissListener(onDismissListener);
        audioPlayDirPop.setOnOnDirItemClickLister(this);

        // handlerTime is created here and used by updateRecordDuration and onDestroy; onDestroy
        // clears its pending runnable.
        handlerTime = new Handler();
    }

    /**
     * Only the exact string "updateRecordDuration" starts the one-second polling runnable; any
     * other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordDuration(String updateRecordDuration) {
        if ("updateRecordDuration".equals(updateRecordDuration)) {
            handlerTime.postDelayed(runnable, 1000);
        }
    }

    /**
     * Reports the entry's total time in whole seconds when it is at least 30, for example 45000 →
     * "45". Nothing is sent when the stored user id is below 1, or when catalogId or courseId is
     * below 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletion(AddRecordTimeEntity entity) {
        if (entity.getTotalTime() / 1000 >= 30) {
            if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                packCourseId = courseId;
            }
            if (catalogId >= 1 && courseId >= 1) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId),
                        String.valueOf(entity.getTotalTime() / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf
                                (packCourseId));
                Log.i("qqqqqqqqq", "播放完成，调用学习记录接口:" + currentDuration / 1000);
            }
        }
    }


    /**
     * The max is set before the progress because SeekBar clamps progress to its current max; the
     * reverse order could cut the position to a shorter previous track's length.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        allDuration = courseAudioMessage.getAllDuration();
        currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    /**
     * Called before every track switch, so currentDuration still holds the old track's position.
     * For example, 29999 ms gives 29 and is skipped, while 30000 ms sends "30". The rules are the
     * same as in onCompletion: a logged-in user, valid ids, and packCourseId falling back to
     * courseId.
     */
    private void recordStudyTime() {
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                packCourseId = courseId;
            }
            if (catalogId >= 1 && courseId >= 1) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId),
                        String.valueOf(currentDuration / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId));
                Log.i("qqqqqqqqq", "recordStudyTime: 音频切换的时候调用学习记录接口:" + currentDuration / 1000);
            }
        }
    }

    /**
     * Pending polling callbacks are removed first. Then one last record of the current position is
     * sent under the same threshold and id rules as recordStudyTime; a guest user returns before
     * the record.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handlerTime.removeCallbacksAndMessages(null);
        if (currentDuration / 1000 >= 30) {
            if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
                return;
            }
            if (packCourseId < 1) {
                packCourseId = courseId;
            }
            if (catalogId >= 1 && courseId >= 1) {
                RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId), String.valueOf(catalogId),
                        String.valueOf(currentDuration / 1000), "AUDIO", Constant.FINISH_NO, String.valueOf(packCourseId));
                Log.i("qqqqqqqqq", "onStop: 页面暂停，调用学习记录接口:" + currentDuration / 1000);
            }
        }
    }

    private Handler handlerTime;
    /**
     * Re-posts itself every second while currentDuration is under 30 seconds. Once the threshold
     * is reached it stops rescheduling and only logs, and it also stops when the user id is below
     * 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (currentDuration / 1000 >= 30) {
                if (PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY) < 1) {
                    return;
                }
                if (packCourseId < 1) {
                    packCourseId = courseId;
                }
                if (catalogId >= 1 && courseId >= 1) {
                    Log.i("qqqqqqqqq", "runnable.Run(): 视频播放时长大于30秒时： 调用播放记录接口:" + currentDuration / 1000);
                }
            } else {
                handlerTime.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Starts the service when it is not running; otherwise it unbinds, stops it and starts it
     * again so the new audioUrl and position extras take effect. Starting as well as binding keeps
     * the service as a started service, so it stays alive until stopService rather than ending on
     * unbind.
     */
    private void startBackService() {
        //判断service是否开启
        if (!isServiceWork(this, CourseAudioPlayService.class.getName())) {
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
            intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, orderNo);
            intent.setAction("STOP.SERVICE.COURSEAUDIOPLAYSERVICE");
            startService(intent);
            // audioService is filled asynchronously in onServiceConnected and is null until then,
            // which is why most service calls check it first.
            conn = new MyConn();
            bindService(intent, conn, BIND_AUTO_CREATE);
        } else {
            if (conn != null) {
                unbindService(conn);
            }
            stopService(new Intent(this, CourseAudioPlayService.class));
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
            intent.putExtra(Constant.COURSE_DIR_DATA, directoryEntity);
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, orderNo);
            startService(intent);
            conn = new MyConn();
            bindService(intent, conn, BIND_AUTO_CREATE);

        }
    }

    /**
     * Stores the binder cast to ImplCourseAudioPlayService so the screen can call playback methods
     * directly; a disconnect leaves the old reference in place.
     */
    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            audioService = (ImplCourseAudioPlayService) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Asks ActivityManager for up to 100 running services and compares each class name with
     * serviceName; an empty list returns false.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @Override
    public void showDataError(String result) {
        showShortToast(result);
    }

    @Override
    public void showCourseDirData(CourseDetailEntity.DirectoryEntity entity) {

    }

    /**
     * Same rule as the title back button: non-audio content returns a result through finishBack,
     * and audio content just finishes.
     */
    @Override
    public void onBackPressedEvent() {
        if (!isAudioOnly) {
            finishBack();
        } else {
            finish();
        }
    }

    /**
     * Returns the directory map, the seek-bar position, the name and the catalog id with
     * RESULTCODE, so the caller can resume at that point. When courseName is null, no result is
     * set and the screen only finishes.
     */
    private void finishBack() {
        if (courseName != null) {
            Intent intent = new Intent();
            intent.putExtra(Constant.DIR_INDEX_INFO, changeDirUIMap);
            intent.putExtra(Constant.AUDIO_VIDEO_DURATION, audioSeekBar.getProgress());
            intent.putExtra(Constant.COURSE_NAME, courseName);
            intent.putExtra(Constant.CATALOG_ID, catalogId);
            setResult(RESULTCODE, intent);
        }
        finish();
    }

    /**
     * The directory button darkens the status bar when the popup opens; dismissing the popup
     * restores it to white.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            StatusBarCompat.setStatusBarColor(AudioPlayActivity.this, getResources().getColor(R.color.white));
        }
    };

    /**
     * Teardown order: clear the handler and null it, unbind only if the service had connected,
     * leave EventBus, stop the service, remove the broadcast receiver, then stop call-state
     * listening.
     */
    @Override
    public void unRegisterSomething() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        Log.i("zqaudio", "音频销毁");
        if (audioService != null) {
            unbindService(conn);
            Log.i("zqaudio", "解绑服务");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopService(new Intent(this, CourseAudioPlayService.class));
        Log.i("zqaudio", "停止服务");
        unregisterReceiver(headsetPlugReceiver);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    /**
     * Every posted Message reaches both this method and joinDocDetailActivityEvent; this one
     * switches on what, the other on arg1. Code 7 (paused) shows the play button and sets
     * playerState to 1, and 10 (resumed) resets it. 113 and 114 swap the loop icons. 6 (track
     * switched) shows the pause button and starts both timer loops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message m) {
        switch (m.what) {
            case 1103://刷新音频UI
                changeDirUIMap = (HashMap<String, Integer>) m.obj;
                // The service's map replaces the local one, so later clicks, downloads and results
                // use the service's position.
                int levelOnePosition = changeDirUIMap.get(Constant.DIR_LEVEL_1);
                int levelTwoPosition = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int levelThreePosition = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                moveToIndexCourse(changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG), levelOnePosition, levelTwoPosition,
                        levelThreePosition);
                break;
            case 7://暂停触发的回调
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case 10://继续播放触发的回调
                playerState = 0;
                break;
            case 113://单曲循环
                audioplayListLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case 114://列表循环
                audioplayListLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
            case 6://当音频切换后触发
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                startUpdateTime();
                checkIsPlay();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the position in the popup, then reads the material type of that entry: three
     * levels deep for ISCATALOG_NO, two for ISCATALOG_YES. Any other flag leaves the key empty and
     * is treated as non-video. Lookup exceptions are swallowed, leaving isAudioOnly and the
     * back-to-video button unchanged.
     */
    private void moveToIndexCourse(int isCatalog, int levelOnePosition, int levelTwoPosition, int levelThreePosition) {
        audioPlayDirPop.setUpDateUI(isCatalog, levelOnePosition, levelTwoPosition, levelThreePosition);
        try {
            String materialTypeKey = "";
            if (isCatalog == Constant.ISCATALOG_NO) {
                materialTypeKey = directoryEntity.getEntity().get(levelOnePosition).getCourse().getCatalogList().get
                        (levelTwoPosition).getSubCatalogList().get(levelThreePosition).getMaterialTypeKey();
            } else if (isCatalog == Constant.ISCATALOG_YES) {
                materialTypeKey = directoryEntity.getEntity().get(levelOnePosition).getCourse().getCatalogList().get
                        (levelTwoPosition).getMaterialTypeKey();
            }
            // Only video material keeps the way back to the video player open; every other type
            // marks the screen audio-only.
            if (materialTypeKey.equals(Constant.VIDEO)) {
                isAudioOnly = false;
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            } else {
                isAudioOnly = true;
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only code 118 is handled. It updates the title and catalogId so that later study records,
     * feedback and questions use the entry the service moved to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServiceDirClickData(CourseMediaMessage m) {
        switch (m.what) {
            case 118:
                audioplayCourseName.setText(m.courseName);
                catalogId = m.catalogId;
                break;
            default:
                break;
        }
    }

    private PhoneStateListener phoneStateListener;

    /**
     * Headphones becoming unplugged (AUDIO_BECOMING_NOISY) and outgoing calls pause playback. The
     * first phone-state broadcast installs a single PhoneStateListener: an idle state resumes
     * playback and a ringing state pauses it. Later broadcasts reuse the existing listener.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                if (audioService != null) {
                    audioService.callPauseCourse();
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                // The null check keeps repeated phone-state broadcasts from registering more
                // listeners; unRegisterSomething sets the field back to null.
                if (phoneStateListener == null) {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            case TelephonyManager.CALL_STATE_IDLE:
                                if (audioService != null) {
                                    audioService.callrePlayCourse();
                                }
                                break;
                            case TelephonyManager.CALL_STATE_RINGING:
                                if (audioService != null) {
                                    audioService.callPauseCourse();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
                phoneManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        }
    };

    /**
     * One receiver covers the noisy-audio, outgoing-call and phone-state actions, all dispatched
     * in headsetPlugReceiver.
     */
    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    @Override
    public void setAdapter() {

    }

    @OnClick({R.id.audio_pause, R.id.audio_play, R.id.audio_play_last, R.id.audio_play_next, R.id
            .audio_play_directory, R.id.audioplay_list_loop, R.id.audioplay_single_loop, R.id.audio_play_title_back, R.id
            .course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id
            .course_detail_directory_question_rbt, R.id.course_detail_directory_share_rbt, R.id
            .course_detail_directory_advisory, R.id.audio_play_back_to_videoplay})
    public void onViewClicked(View view) {
        // Transport buttons call the bound service and wait for its Message events to update the
        // icons. The remaining buttons open other screens with the current course and catalog ids.
        switch (view.getId()) {
            case R.id.audio_play_directory:
                audioPlayDirPop.showPopupWindow(line);
                // The status bar is recolored to the popup background 250 ms after the popup is
                // shown; onDismissListener restores it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StatusBarCompat.setStatusBarColor(AudioPlayActivity.this, getResources().getColor(R.color
                                .popup_bg));
                    }
                }, 250);

                break;
            case R.id.audio_play:
                // playerState 1 is set only by service message 7, so a pause reported by the
                // service is resumed, and any other state starts playback.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    if (audioService != null) {
                        audioService.callPlayCourse();
                    }
                }
                break;
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audio_play_last:
                // Recording happens before the switch because the service will soon replace
                // currentDuration with the new track's position.
                recordStudyTime();
                if (audioService != null) {
                    audioService.callLastCourse();
                }
                break;
            case R.id.audio_play_next:
                recordStudyTime();
                if (audioService != null) {
                    audioService.callNextCourse();
                }
                break;
            // Tapping the list-loop icon asks for single loop, and the reverse. The icons are
            // swapped only when the service answers with 113 or 114.
            case R.id.audioplay_list_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(true);
                }
                break;
            case R.id.audioplay_single_loop:
                if (audioService != null) {
                    audioService.callSingleLoopCourse(false);
                }
                break;
            case R.id.audio_play_title_back:

                if (!isAudioOnly) {
                    finishBack();
                } else {
                    finish();
                }
                break;
            case R.id.audio_play_back_to_videoplay:
                if (!isAudioOnly) {
                    finishBack();
                } else {
                    showShortToast("当前播放的课程没有可播放的视频!");
                }
                break;
            case R.id.course_detail_directory_download_rbt:
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                // The download screen receives the current level-one index from the shared map.
                bundle.putInt(Constant.COURSE_DIR_INDEX, changeDirUIMap.get(Constant.DIR_LEVEL_1));
                startActivity(DownloadSelectActivity.class, bundle);
                break;
            case R.id.course_detail_directory_share_rbt:
                if (courseDetailToOtherMessage != null) {
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName,
                            courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(this,
                            0);
                } else {
                    showShortToast("获取分享数据失败!");
                }
                break;
            case R.id.course_detail_directory_advisory:
                if (!TextUtils.isEmpty(web_url)) {
                    bundle = new Bundle();
                    bundle.putString("WEB_URL", web_url);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.course_detail_directory_feedback_rbt:
                bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putInt(Constant.CATALOG_ID, catalogId);
                startActivity(FeedBackActivity.class, bundle);
                break;
            case R.id.course_detail_directory_question_rbt:
                // Asking a question needs a selected catalog entry and the IS_QUESTION flag from
                // the intent. For PACKAGE courses the inner course id goes as "courseId" and the
                // package id as "packageId".
                if (catalogId < 1) {
                    showShortToast("请选择章节后再提问!");
                    return;
                }
                if (!isQa) {
                    showShortToast("该章节不允许提问!");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setClass(this, PutQuestionActivity.class);
                intent2.putExtra(Constant.TEACHERID_KEY, teacherId);
                if (courseType.equals("PACKAGE")) {
                    intent2.putExtra("courseId", packCourseId);
                    intent2.putExtra("packageId", courseId);
                } else {
                    intent2.putExtra("courseId", courseId);
                }
                intent2.putExtra("catalogId", catalogId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Being sticky, the last posted share message is delivered as soon as this screen registers;
     * only code 120 is stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        switch (courseDetailToOtherMessage.what) {
            case 120:
                this.courseDetailToOtherMessage = courseDetailToOtherMessage;
                break;
            default:
                break;
        }
    }

    /**
     * Result code returned by finishBack; CHECK_IS_PLAY and UPDATE_STU_TIME are the two message
     * types of handler.
     */
    private int RESULTCODE = 604;
    private final int CHECK_IS_PLAY = 11;
    private final int UPDATE_STU_TIME = 12;

    /**
     * Each UPDATE_STU_TIME tick increments totalTime and calls this again, so it forms a
     * one-second counter until the message is removed.
     */
    private void startUpdateTime() {
        handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
    }

    /**
     * Compares the seek-bar progress with the value from two seconds earlier. For example, 15000
     * then 15000 means playback stalled: counting stops, isReset is set and no further check is
     * scheduled. A progress of 0 never counts as stalled, so the check keeps repeating until
     * playback starts.
     */
    private void checkIsPlay() {
        progress = audioSeekBar.getProgress();
        if (currentPos == progress && progress != 0) {
            handler.removeMessages(UPDATE_STU_TIME);
            isReset = true;
        } else {
            currentPos = progress;
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // After a stall, the first progress change restarts both the two-second check and the
        // one-second counter, once, by clearing isReset.
        if (isReset) {
            handler.sendEmptyMessageDelayed(CHECK_IS_PLAY, 2000);
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
            isReset = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Counting pauses while the user drags; onStopTrackingTouch restarts it.
        handler.removeMessages(UPDATE_STU_TIME);
    }

    /**
     * Runs on the main thread's looper; unRegisterSomething clears its messages and sets it to
     * null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_IS_PLAY:
                    checkIsPlay();
                    break;

                case UPDATE_STU_TIME:
                    totalTime++;
                    startUpdateTime();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Seek positions are snapped to multiples of this unit before being sent to the service.
     */
    private int default_unit = 50;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (audioService != null) {
            long seekTime = seekBar.getProgress();
            // Rounds to the nearest multiple of 50. For example, 1234 has remainder 34 > 25 and
            // becomes 1250, while 1220 becomes 1200; a remainder of exactly 25 rounds down.
            // Rounding up past allDuration falls back down: with allDuration 1240, 1230 becomes
            // 1200. Positions of 0 or exactly allDuration are sent unchanged.
            if (seekTime % default_unit > 0 && seekTime != allDuration && seekTime != 0) {
                if (seekTime % default_unit > default_unit / 2) {
                    if (((int) (seekTime / default_unit) + 1) * default_unit <= allDuration) {
                        seekTime = ((int) (seekTime / default_unit) + 1) * default_unit;
                    } else {
                        seekTime = (int) (seekTime / default_unit) * default_unit;
                    }
                } else {
                    seekTime = (int) (seekTime / default_unit) * default_unit;
                }
            }
            audioService.callSeekToPosition((int) seekTime);
            // Restarts the counter that onStartTrackingTouch removed.
            handler.sendEmptyMessageDelayed(UPDATE_STU_TIME, 1000);
        }
    }

    /**
     * Saves the old track's study time first, then stores the clicked entry. Video and audio are
     * sent to the service at the new position. Articles go through startCourse's permission check.
     * Live and unknown types only set isAudioOnly. An empty type key shows a "nothing uploaded"
     * toast and changes no flags.
     */
    @Override
    public void onDirItemClick(boolean isCatalog, int levelOnePosition, int levelTwoPosition, int levelThreePosition,
                               int catalogId, String courseName, String materialTypeKey) {
        recordStudyTime();
        this.catalogId = catalogId;
        this.courseName = courseName;
        if (!TextUtils.isEmpty(materialTypeKey)) {
            if (materialTypeKey.equals(Constant.VIDEO) && audioService != null) {
                updateUIMap(isCatalog, levelOnePosition, levelTwoPosition, levelThreePosition);
                audioService.callClickPositionPlay(changeDirUIMap, catalogId);
                isAudioOnly = false;
            } else if (materialTypeKey.equals(Constant.AUDIO) && audioService != null) {
                updateUIMap(isCatalog, levelOnePosition, levelTwoPosition, levelThreePosition);
                //播放音频
                audioService.callClickPositionPlay(changeDirUIMap, catalogId);
                isAudioOnly = true;
            } else if (materialTypeKey.equals(Constant.ARTICLE)) {
                updateUIMap(isCatalog, levelOnePosition, levelTwoPosition, levelThreePosition);
                //播放文章
                startCourse();
                isAudioOnly = true;
            } else if (materialTypeKey.equals(Constant.LIVE)) {
                //直播
                isAudioOnly = true;
            } else {
                isAudioOnly = true;
            }
            if (materialTypeKey.equals(Constant.VIDEO)) {
                audioPlayBackToVideoplay.setVisibility(View.VISIBLE);
            } else {
                audioPlayBackToVideoplay.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
    }


    /**
     * Derives catalogId and prevCatalogId from the shared map. When DIR_LEVEL_ISCATALOG is 0, the
     * selection is a level-two entry; otherwise it is a level-three sub-entry. Any index or null
     * failure is caught and shown as "no valid course".
     */
    private void startCourse() {
        // -1 in the level-one or catalog-flag slot means nothing is selected.
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1 || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
            showShortToast("没有有效的课程!");
            return;
        }
        try {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean = directoryEntity.getEntity().get
                    (changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
            packCourseId = courseBean.getId();
            if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == 0) {
                int levelTwoPosition = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                catalogId = courseBean.getCatalogList().get(levelTwoPosition).getId();
                // The previous entry of a level-two item is the last sub-entry of the catalog
                // before it, or that catalog itself when it has no sub-list. For example, level
                // two 2 looks at catalog 1; level two 0 has no previous entry and gives 0.
                if (levelTwoPosition == 0) {
                    prevCatalogId = 0;
                } else {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                            courseBean
                            .getCatalogList().get(levelTwoPosition - 1);
                    if (catalogListBean.getSubCatalogList() != null) {//判断该一级目录下是否有二级目录
                        prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList()
                                .size() - 1).getId();//获取当前二级目录的最后一个三级目录的id
                    } else {//该一级目录下没有二级目录
                        prevCatalogId = catalogListBean.getId();
                    }
                }
            } else {
                int levelTwoPosition = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int levelThreePosition = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                catalogId = courseBean.getCatalogList().get(levelTwoPosition).getSubCatalogList().get
                        (levelThreePosition).getId();
                // For a sub-entry, the previous entry is the sibling before it. For example, level
                // three 1 gives sub-entry 0 of the same catalog. The first sub-entry falls back to
                // the catalog-before rule, and the very first entry gives 0.
                if (levelThreePosition == 0) {
                    if (levelTwoPosition == 0) {
                        prevCatalogId = 0;
                    } else {
                        //获取该一级目录
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean =
                                courseBean
                                .getCatalogList().get(levelTwoPosition - 1);
                        if (catalogListBean.getSubCatalogList() != null) {//判断该一级目录下是否有二级目录
                            prevCatalogId = catalogListBean.getSubCatalogList().get(catalogListBean.getSubCatalogList
                                    ().size() - 1).getId();//获取当前二级目录的最后一个三级目录的id
                        } else {//该一级目录下没有二级目录
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    prevCatalogId = courseBean.getCatalogList().get(levelTwoPosition).getSubCatalogList().get
                            (levelThreePosition - 1).getId();
                }
            }
            // The presenter's reply arrives in checkPlaySuccess, which decides between the
            // purchase popup, a "finish the previous section" toast, or requesting a play code.
            courseDirPlayPresenter.checkPlay(String.valueOf(packCourseId), String.valueOf(catalogId), String.valueOf
                    (courseId), String.valueOf(prevCatalogId));
        } catch (Exception e) {
            Logger.i(e.getMessage());
            showShortToast("没有有效的课程!");
        }
    }

    /**
     * 检测是否可以进入试题
     */
    private void checkToCourseExam(int catalogId, final int materialId, final String questionIds, final boolean
            isCatalog, final boolean isSame) {
        // A logged-in user (localUserId differs from USERDEFAULTID) who has bought the course goes
        // to the exam when questionIds is non-empty. Empty questions show a toast unless isSame is
        // set. Users who have not bought see the purchase popup, and guests go to login.
        if (localUserId != Constant.USERDEFAULTID) {
            if (getIntent().getBooleanExtra("IS_BUY", false)) {
                if (!TextUtils.isEmpty(questionIds)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putInt(Constant.CATALOG_ID, catalogId);
                    // Package courses pass the inner course id; every other type passes -1.
                    if (courseType.equals(Constant.PACKAGE)) {
                        bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                    } else {
                        bundle.putInt(Constant.PACKCOURSE_ID, -1);
                    }
                    bundle.putBoolean("Course", true);
                    startActivity(ExamBeginAcitivity.class, bundle);
                } else {
                    if (!isSame) {
                        showShortToast(isCatalog ? "该章节还没有上传课程!" : "该小节还没有上传课程!");
                    }
                }
            } else {
                CoursePayPop coursePayPop = new CoursePayPop(AudioPlayActivity.this);
                coursePayPop.setOnPayClickListener(() -> {
                    startActivity(SubmitOrderActivity.class, BundleFactory
                            .builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, courseType)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                            .end());
                });
                coursePayPop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }

    /**
     * Writes the clicked position into the shared map, which is then passed to the service or read
     * by startCourse, so it must run before either.
     */
    private void updateUIMap(boolean isCatalog, int levelOnePosition, int levelTwoPosition, int levelThreePosition) {
        changeDirUIMap.put(Constant.DIR_LEVEL_1, levelOnePosition);
        if (isCatalog) {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_YES);
        } else {
            changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, Constant.ISCATALOG_NO);
        }
        changeDirUIMap.put(Constant.DIR_LEVEL_2, levelTwoPosition);
        changeDirUIMap.put(Constant.DIR_LEVEL_3, levelThreePosition);
    }

    /**
     * An empty URL only shows a toast; a non-empty one becomes audioUrl and starts or restarts the
     * service.
     */
    @Override
    public void nskAudioResultUrl(String url) {
        Log.i("zq", "音频播放解析地址" + url);
        if (!TextUtils.isEmpty(url)) {
            audioUrl = url;
            startBackService();
        } else {
            ToastUtil.showShort("暂无音频资源");
        }
    }

    @Override
    public void nskAudioResultError() {
        // A play-code error shows a popup, and confirming it closes the screen.
        ExamErrorPop examErrorPop = new ExamErrorPop(this);
        examErrorPop.setErrorTitle("当前播放码错误!不能播放");
        examErrorPop.showPopupWindow();
        examErrorPop.setOnExamErrorClickListener(new ExamErrorPop.OnExamErrorClickListener() {
            @Override
            public void onExamErrorClick() {
                finish();
            }
        });
    }

    /**
     * Reply to getVideoPlayCode. An article with a play URL is handed to the service at the
     * current position, and an article without one opens the document screen. Live material and
     * other types do nothing here.
     */
    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity entity) {
        String materialTypeKey = entity.getEntity().getMaterialTypeKey();
        //播放文章
        if (materialTypeKey.equals(Constant.ARTICLE) && !TextUtils.isEmpty(entity.getEntity().getMaterial()
                .getPlayUrl())) {
            audioService.callClickPositionPlay(changeDirUIMap, catalogId);
        } else if (materialTypeKey.equals(Constant.ARTICLE) && TextUtils.isEmpty(entity.getEntity().getMaterial()
                .getPlayUrl())) {
            joinDocDetailActivity(entity);
        } else if (materialTypeKey.equals(Constant.LIVE)) {
            //直播在此不做处理
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinDocDetailActivityEvent(Message message) {
        // Only arg1 10001 is handled; its obj must be a PlayCodeInfoEntity.
        if (message.arg1 == 10001) {
            joinDocDetailActivity((PlayCodeInfoEntity) message.obj);
        }
    }

    /**
     * Pauses playback before opening the document screen. Note that ORDER_NUM_KEY carries
     * packCourseId, not orderNo.
     */
    private void joinDocDetailActivity(PlayCodeInfoEntity entity) {
        audioService.callPauseCourse();
        startActivity(DocDetailActivity.class, BundleFactory.builder()
                .putData(Constant.COURSE_NAME, entity.getCourseName())
                .putData(Constant.COURSE_URL_KEY, entity.getEntity().getMaterial().getPlayUrl())
                .putData(Constant.COURSE_IMG_KEY, courseImgUrl)
                .putData(Constant.COURSE_TIME, entity.getEntity().getMaterial().getCreateTime())
                .putData(Constant.COURSE_STU_NUM, entity.getEntity().getStudyNum())
                .putData(Constant.COURSE_CONTENT, entity.getEntity().getMaterial().getArticleContext())
                .putData(Constant.COURSEID, courseId)
                .putData(Constant.CATALOG_ID, entity.getEntity().getId())
                .putData(Constant.ORDER_NUM_KEY, packCourseId)
                .putData(Constant.SHARE_MESSAGE, courseDetailToOtherMessage)
                .end());
    }

    @Override
    public void checkPlaySuccess(PlayInfoEntity entity) {
        // A non-zero needBuy always shows the purchase popup, with 2 replacing the title by the
        // expired-validity message. Otherwise the entry plays if either isPlay or isAudition is
        // true; only when both are false is the user told to finish the previous section.
        boolean isPlay = entity.getEntity().isPlay();
        boolean isAudition = entity.getEntity().isAudition();
        int needBuy = entity.getEntity().getNeedBuy();
        if (needBuy != 0) {
            //需要购买
            CoursePayPop coursePayPop = new CoursePayPop(this);
            coursePayPop.setOnPayClickListener(() -> {
                startActivity(SubmitOrderActivity.class, BundleFactory
                        .builder()
                        .putData(Constant.COURSEID, courseId)
                        .putData(Constant.COURSE_TYPE_KEY, courseType)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                        .end());
            });
            if (needBuy == 2) {
                coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
            }
            coursePayPop.showPopupWindow();
        } else {
            if (!isPlay && !isAudition) {
                ToastUtil.showShort("请先完成上一节的学习");
            } else {
                courseDirPlayPresenter.getVideoPlayCode(entity.getEntity().getSign());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPayEvent(AudioPayEvent audioPayEvent) {
        // Purchase popup requested by another component; needBuy 2 switches to the
        // expired-validity title, as in checkPlaySuccess.
        CoursePayPop coursePayPop = new CoursePayPop(this);
        coursePayPop.setOnPayClickListener(() -> {
            startActivity(SubmitOrderActivity.class, BundleFactory
                    .builder()
                    .putData(Constant.COURSEID, courseId)
                    .putData(Constant.COURSE_TYPE_KEY, courseType)
                    .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                    .end());
        });
        if (audioPayEvent.getIsNeedBuy() == 2) {
            coursePayPop.setTitle("此课程观看有效期已到，请重新购买再次学习！");
        }
        coursePayPop.showPopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDownloadEvent(CheckDownloadEvent checkDownloadEvent) {
        // Only audio-side events are handled. A bought course opens the PDF viewer with the
        // event's URL and name, a course that is not bought shows the purchase popup, and a guest
        // is sent to login.
        if (checkDownloadEvent.isAudio()) {
            if (localUserId != Constant.USERDEFAULTID) {
                if (getIntent().getBooleanExtra("IS_BUY", false)) {
                    Intent intent = new Intent(AudioPlayActivity.this, PDFViewActivity.class);
                    intent.putExtra("PDF_URL", checkDownloadEvent.getUrl());
                    intent.putExtra("PDF_NAME", checkDownloadEvent.getName());
                    startActivity(intent);
                } else {
                    CoursePayPop coursePayPop = new CoursePayPop(AudioPlayActivity.this);
                    coursePayPop.setOnPayClickListener(() -> {
                        startActivity(SubmitOrderActivity.class, BundleFactory
                                .builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                .end());
                    });
                    coursePayPop.showPopupWindow();
                }
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent checkExamEvent) {
        // Only audio-side exam events are handled, and they are passed unchanged to
        // checkToCourseExam.
        if (checkExamEvent.isAudio()) {
            checkToCourseExam(checkExamEvent.getCatalogId(), checkExamEvent.getMaterialId(), checkExamEvent
                    .getQuestionIds(), checkExamEvent.isCatalog(), checkExamEvent.isSame());
        }
    }
}
