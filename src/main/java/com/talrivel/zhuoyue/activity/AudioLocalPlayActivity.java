/*
 * Plays downloaded course audio through a bound local playback service and keeps the screen in
 * step with it. On start it reads course details from the launching intent, loads the downloaded
 * catalog, starts or binds the service, and hands the starting address to NSKUtils, whose callback
 * passes a playable address to the service. Play state, progress and loop mode arrive as EventBus
 * events that toggle buttons and the seek bar, while clicks go back as service calls. Previous,
 * next and catalog picks all go through fromIndex, which looks up the address for the current
 * index. A one-second counter accumulates listening time that submitRecord saves and resets.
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.course96k.Message.Cons;
import com.talrivel.zhuoyue.course96k.Message.DownloadMessage;
import com.talrivel.zhuoyue.entity.CourseAudioMessage;
import com.talrivel.zhuoyue.entity.DownloadedChildEntity;
import com.talrivel.zhuoyue.entity.DownloadedParentEntity;
import com.talrivel.zhuoyue.model.DownloadModel;
import com.talrivel.zhuoyue.service.ImplLocalAudioPlayService;
import com.talrivel.zhuoyue.service.LocalAudioPlayService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.AudioLocalPlayDirPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地音频播放Activity
 */
public class AudioLocalPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, NSKUtils.NskLocalAudioResultUrlListener, AudioLocalPlayDirPop.OnDirItemClickLister {

    private static final String TAG = "zq";
    /**
     * Binder of the playback service, assigned in onServiceConnected; it stays null until the bind
     * completes, which is why the broadcast handlers check it before use.
     */
    private ImplLocalAudioPlayService audioService;
    private LocalAudioConnection localAudioConnection;
    private AudioLocalPlayDirPop audioLocalPlayDirPop;

    /**
     * local_audio_titleName
     */
    TextView localAudioTitleName;
    /**
     * audioplay_courseName
     */
    TextView audioplayCourseName;
    /**
     * audioplay_course_simg
     */
    SimpleDraweeView audioplayCourseSimg;
    /**
     * audio_seekBar
     */
    SeekBar audioSeekBar;
    /**
     * audioplay_playing_time
     */
    TextView audioplayPlayingTime;
    /**
     * audioplay_all_time
     */
    TextView audioplayAllTime;
    /**
     * audio_play
     */
    ImageView audioPlay;
    /**
     * audio_pause
     */
    ImageView audioPause;
    /**
     * audioplay_loop
     */
    ImageView audioplayLoop;
    /**
     * audioplay_single_loop
     */
    ImageView audioplaySingleLoop;
    /**
     * audio_play_line
     */
    View line;
    private int allDuration;
    /**
     * timeLength counts seconds since the last saved record; playerState is set to 1 by a pause
     * event and to 0 by event 10; index is the catalog position that fromIndex searches for.
     */
    private int timeLength, playerState, parentIndex, index;
    private Handler handler;
    private int userId;
    /**
     * vudioUrl is the unresolved catalog address saved with study time, while audioUrl is the
     * resolved address that the service actually plays.
     */
    private String courseId, courseName, playUrl, audioUrl, vudioUrl;
    /**
     * Reposts itself every second, so once started in initData it keeps ticking until onDestroy
     * removes it; for example, 90 ticks submit a time of 90.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeLength++;
            handler.postDelayed(this, 1000);
        }
    };

 /**
  * Empty means the last lookup found nothing; fromIndex clears it before each search, and the
  * previous and next handlers use the empty value to undo their index change.
  */
 String nextUrl="";
    private PhoneStateListener phoneStateListener;

    /**
     * Pauses playback on headphone unplug and outgoing calls, and watches call state to pause
     * while ringing and resume when the line is idle.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.AUDIO_BECOMING_NOISY".equals(action)) {//耳机拔出
                if (audioService != null)
                    audioService.callPauseCourse();
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {//去电
                if (audioService != null){
                    audioService.callPauseCourse();

                }
                   
            } else if (action.equals("android.intent.action.PHONE_STATE")) {//来电
                // Each phone-state broadcast drops the previous listener before registering a new
                // one, so only one listener is active at a time and unRegisterSomething can remove
                // it through the field.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (phoneStateListener != null)
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                telephonyManager.listen(phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            // An idle call state resumes through callrePlayCourse, continuing from
                            // the paused position rather than restarting.
                            case TelephonyManager.CALL_STATE_IDLE:
                                if (audioService != null){
                                    audioService.callrePlayCourse();

                                }
                                
                                break;
                            case TelephonyManager.CALL_STATE_RINGING://来电
                                if (audioService != null){
                                    audioService.callPauseCourse();

                                }
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_local_play;
    }

    @Override
    protected void initView() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        registerHeadsetPlugReceiver();//注册耳机插拔广播
        audioSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        // submitRecord only saves when this id is positive; otherwise the time counter keeps
        // growing without being saved.
        userId = PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        localAudioTitleName.setText(courseName);
        String catalogName = getIntent().getStringExtra(Constant.CATALOG_NAME);
        audioplayCourseName.setText(catalogName);
        playUrl = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        // The starting catalog index defaults to 0 when the intent has no value.
        index=getIntent().getIntExtra(Constant.PARENT_INDEX,0);
        String course_img = getIntent().getStringExtra(Constant.COURSE_IMG_KEY);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, course_img));
        downloadList = DownloadModel.getDownloadList(courseName);
        audioLocalPlayDirPop = new AudioLocalPlayDirPop(this, downloadList);
        audioLocalPlayDirPop.setOnDirItemClickLister(this);
        // When the service is not running it is started and then bound, so it keeps running apart
        // from this binding; when it already runs, binding alone is enough. Either way stopService
        // in unRegisterSomething ends it.
        if (!isServiceWork(this, LocalAudioPlayService.class.getName())) {
            startBackService();
        } else {
            localAudioConnection = new LocalAudioConnection();
            bindService(new Intent(this, LocalAudioPlayService.class), localAudioConnection, BIND_AUTO_CREATE);
        }
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
        // Registers this activity as the result listener for the starting address; the reply comes
        // back through nskLocalAudioResultUrl.
        NSKUtils.getInstance().setNskLocalAudioResultUrlListener(this, playUrl);

    }


    private void startBackService() {
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        startService(intent);
        localAudioConnection = new LocalAudioConnection();
        bindService(intent, localAudioConnection, BIND_AUTO_CREATE);
    }

    private class LocalAudioConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast straight to ImplLocalAudioPlayService, so the service must return
            // a binder of that type.
            audioService = (ImplLocalAudioPlayService) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    /**
     * Sticky, so the most recent download message posted before registration is delivered too; a
     * finished download reloads the catalog so the directory popup shows the new entry.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage message) {
        if (message.type == Cons.DOWNLOAD_FINISH) {
            downloadList = DownloadModel.getDownloadList(courseName);
            if (audioLocalPlayDirPop != null) {
                audioLocalPlayDirPop.setDirData(downloadList);
            }
        }
    }



    /**
     * Saves the course id, the unresolved address and the counted seconds, then zeroes the counter
     * so the same time is never saved twice.
     */
    public void submitRecord() {
        if (userId > 0) {
            RecordStudyTools.getInstance().saveLocalPlayRecord(String.valueOf(courseId),
                    String.valueOf(vudioUrl), String.valueOf(timeLength));
            timeLength = 0;
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void nskLocalAudioResultUrl(String nskLocalAudioResultUrl) {
        // The recorded address is the last successful lookup, or the intent's starting address
        // when no lookup has succeeded yet.
        vudioUrl=TextUtils.isEmpty(nextUrl) ? playUrl : nextUrl;
        Log.i(TAG, "解析后的音频地址" + nskLocalAudioResultUrl);
        // A null result is treated as a damaged download and only shows a toast; the service is
        // not called and keeps whatever it had.
        if (nskLocalAudioResultUrl != null) {
            this.audioUrl = nskLocalAudioResultUrl;
            // The service call runs one second later and reads the audioUrl field at that time, so
            // if another result arrives first, the later address is the one played.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    audioService.callPlayCourse(audioUrl);
                }
            }, 1000);
        } else {
            showShortToast("该下载文件已经损坏,请重新下载!");
        }
    }

    @OnClick({R.id.audio_play_title_back, R.id.audio_play_last, R.id.audio_play_next, R.id.audio_play_directory, R.id.audio_play, R.id.audio_pause, R.id.audioplay_loop, R.id.audioplay_single_loop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play_last:
                playLastCourse();
                break;
            case R.id.audio_play_next:
                playNextCourse();
                break;
            case R.id.audio_play_directory:
                audioLocalPlayDirPop.showPopupWindow(line);
                break;
            case R.id.audio_play:
                // After a pause event playerState is 1 and playback resumes in place; otherwise
                // the service starts audioUrl from the beginning.
                if (playerState == 1) {
                    audioService.callrePlayCourse();
                } else {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audioplay_loop:
                audioService.callListLoopCourse();
                break;
            case R.id.audioplay_single_loop:
                audioService.callSingleLoopCourse();
                break;
            default:
        }
    }

    @Override
    public void onDirItemClick(boolean isClick, boolean close, int index, String catalogName, String envUrl, String courseName, String orgCode, boolean envEnabled) {
        // The clicked index is kept even when the item is refused, so later previous or next steps
        // count from the clicked position.
        this.index=index;
        Log.i("zqzq", "点击目录索引"+index);
                // An item is refused only when it both has no audio and the click asks to close;
                // any other combination goes on to look up its address.
                if (!envEnabled&&close) {
                    showShortToast("该视频没有可以播放的音频内容");
                } else {
                    audioplayCourseName.setText(catalogName);
                    fromIndex();
                }

    }
    /**
     * Steps back one position and restores it if nothing was found; for example, from index 0 it
     * tries -1, finds no entry, shows the toast and returns to 0.
     */
    private void playLastCourse() {
        this.index--;
        Log.i(TAG, "上一首课程" + index);
        fromIndex();
        if ("".equals(nextUrl)) this.index++;

    }
    private ArrayList<MultiItemEntity> downloadList;
    /**
     * Mirror of playLastCourse: steps forward and undoes the step when the lookup leaves nextUrl
     * empty.
     */
    private void playNextCourse() {
        this.index++;
        Log.i(TAG, "下一首课程" + index);
        fromIndex();
        if ("".equals(nextUrl)) this.index--;
    }

    /**
     * Walks the reloaded catalog, matching type-0 parent entries and their children by
     * getParentIndex against index. Each match clears all click flags, marks the match, updates
     * the title and refreshes the popup; if several entries match, the last one's address wins.
     */
    private void fromIndex() {
        nextUrl = "";
        downloadList = DownloadModel.getDownloadList(courseName);
        for (MultiItemEntity multiItemEntity : downloadList) {
            switch (multiItemEntity.getItemType()) {
                case 0:
                    DownloadedParentEntity downloadedParentEntity = (DownloadedParentEntity) multiItemEntity;
                    if (downloadedParentEntity.getParentIndex() == index) {
                        nextUrl=downloadedParentEntity.getUrl();
                        resetUi();
                        downloadedParentEntity.setClick(true);
                        audioplayCourseName.setText(downloadedParentEntity.getCatalogName());
                        audioLocalPlayDirPop.setDirData(downloadList);
                    }

                    for (DownloadedChildEntity downloadedChildEntity : downloadedParentEntity.getSubItems()) {
                        if (downloadedChildEntity.getParentIndex() == index ) {
                            nextUrl=downloadedChildEntity.getUrl();
                            resetUi();
                            downloadedChildEntity.setClick(true);
                            audioplayCourseName.setText(downloadedChildEntity.getCatalogName());
                            audioLocalPlayDirPop.setDirData(downloadList);
                        }

                    }

                    break;
                default:
                    break;
            }
        }
        // With no match, only the toast is shown: no record is saved and the current playback
        // keeps running.
        if (TextUtils.isEmpty(nextUrl)){
            showShortToast("没有可以播放的课程");
            
        }else {
            // Time is saved before switching, while vudioUrl still names the old address, so the
            // seconds go with the audio that was playing.
            submitRecord();
            Log.i("zqlocal", "from中的地址: "+nextUrl);
            NSKUtils.getInstance().setNskLocalAudioResultUrlListener(AudioLocalPlayActivity.this,nextUrl);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The counter stops first so the final submit saves a time that will not change
        // afterwards.
        if (handler != null) handler.removeCallbacks(runnable);
        submitRecord();

    }

    /**
     * Reloads the catalog and clears the click flag on every parent and child, so only the entry
     * marked afterwards shows as selected.
     */
    private void resetUi() {
            downloadList = DownloadModel.getDownloadList(courseName);
            for (MultiItemEntity multiItemEntity : downloadList) {
                switch (multiItemEntity.getItemType()) {
                    case 0:
                        DownloadedParentEntity downloadedParentEntity = (DownloadedParentEntity) multiItemEntity;
                        downloadedParentEntity.setClick(false);
                       for (DownloadedChildEntity downloadedChildEntity : downloadedParentEntity.getSubItems()) {
                            downloadedChildEntity.setClick(false);
                        }
                            
                    break;
                    default:
                        break;
                }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocalAudioServiceData(Message message) {
        // Service event codes: 6 shows the pause button, 7 shows the play button and records a
        // pause, 10 clears the pause state, 11 is only logged, and 113 and 114 switch the loop
        // icons.
        switch (message.what) {
            case 6://播放
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case 7://暂停
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case 10:
                playerState = 0;
                break;
            case 11:
                Log.i(TAG, "收到下一首消息"+index);
                break;
            case 113://切换单曲播放
                audioplayLoop.setVisibility(View.GONE);
                audioplaySingleLoop.setVisibility(View.VISIBLE);
                break;
            case 114://切换列表播放
                audioplayLoop.setVisibility(View.VISIBLE);
                audioplaySingleLoop.setVisibility(View.GONE);
                break;
            default:
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is sent only when the finger lifts, and the progress uses the same units as the
        // service's durations because the bar's maximum is set from allDuration.
        int nowPlayingTime = seekBar.getProgress();
        audioService.callSeekToPosition(nowPlayingTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage audioMessage) {
        // Each progress event also resets the bar's maximum, so a new track with a different
        // length rescales the bar.
        allDuration = audioMessage.getAllDuration();
        int currentDuration = audioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress((int) (currentDuration));

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void unRegisterSomething() {
        // Teardown stops event delivery first, then stops and unbinds the service, and finally
        // removes the broadcast receiver and any phone listener registered by it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopService(new Intent(this, LocalAudioPlayService.class));
        unbindService(localAudioConnection);
        unregisterReceiver(headsetPlugReceiver);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

    }

    /**
     * 注册耳机拔出广播
     */
    private void registerHeadsetPlugReceiver() {
        // Registering call-state actions here means one receiver handles both headphone and phone
        // events.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * 检测服务是否运行
     */
    public boolean isServiceWork(Context mContext, String className) {
        // Checks up to 100 running services and reports whether any of them has exactly the given
        // class name.
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(className)) {
                isWork = true;
            }
        }
        return isWork;
    }

}
