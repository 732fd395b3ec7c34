/*
 * Shows one article-style lesson and can play an audio track alongside it. Intent extras fill the
 * fields, and the HTML body is rendered with RichText. If an audio play code is present, NSKUtils
 * resolves it to a URL and the activity starts and binds CourseAudioPlayService. Progress and play
 * state come back over EventBus. A Handler counts reading seconds, and onStop saves a study record
 * once that count reaches 30. A broadcast receiver and a phone-state listener pause audio when
 * headphones are unplugged or a call rings, and resume it when the call ends.
 */
package com.talrivel.zhuoyue.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.CourseAudioMessage;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.service.CourseAudioPlayService;
import com.talrivel.zhuoyue.service.ImplCourseAudioPlayService;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NSKUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.BottomDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the NSKUtils listener to receive the resolved audio URL, and OnImageClickListener so
 * taps on images in the rendered article open a full-size viewer.
 */
public class DocDetailActivity extends BaseActivity implements NSKUtils.NskAudioResultUrlListener, OnImageClickListener {

    TextView courseNameTv;

    TextView creatTime;

    TextView readNum;

    SimpleDraweeView courseSimg;

    ImageView audioPlay;
    ImageView audioPause;
    TextView audioName;
    TextView audioCurrentTime;
    TextView audioTotalTime;
    /**
     * Container of the audio controls; getIntentMsg shows it only when an audio play code was
     * passed in.
     */
    RelativeLayout audioPlayer;

    TextView docContent;

    private String audioUrl;
    private MyConn conn;

    /**
     * 0 until the service reports a pause (what 7), then 1; the play button uses it to choose
     * resume over a fresh play.
     */
    private int playerState = 0;            //播放状态

    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private String courseName;
    private String courseImgUrl;
    private String courseVideoCode;
    private String courseTime;
    private int courseId;
    /**
     * Read from the ORDER_NUM_KEY extra with -1 as default; onStop substitutes courseId whenever
     * this is below 1.
     */
    private int packCourseId;               //班级id
    private int catalogId;
    private int stuNum;
    private String courseContent;

    /**
     * Assigned only in MyConn.onServiceConnected, so it stays null until binding completes; most
     * callers check it first.
     */
    private ImplCourseAudioPlayService audioService;        //回调的服务类
    /**
     * Total track length in milliseconds, refreshed on every CourseAudioMessage.
     */
    private int allDuration;        //总进度

    private Handler handlerTime;
    /**
     * Whole seconds since initView, incremented by runnable; e.g. after 45 ticks it is 45 and
     * passes the 30-second threshold in onStop.
     */
    private int duration;    //阅读计时(秒)

    /**
     * Created lazily on the first PHONE_STATE broadcast; being non-null stops a second listener
     * from being registered.
     */
    private PhoneStateListener phoneStateListener;

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        // RichText needs its cache directory set before setRichTextContent renders anything.
        RichText.initCacheDir(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        registerHeadsetPlugReceiver();
        // Must run after the views exist, because it changes audioPlayer visibility.
        getIntentMsg();
        //每秒累加阅读计时
        handlerTime = new Handler();
        // First tick after one second; the runnable then re-posts itself every second until
        // unRegisterSomething removes it.
        handlerTime.postDelayed(runnable, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // No record is saved when the stored user id is below 1.
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) < 1){
            return;
        }
        if (packCourseId < 1){
            packCourseId = courseId;
        }
        // Both ids keep their -1 default when the extras are missing, and then nothing is
        // recorded.
        if (catalogId >= 1 && courseId >= 1 ){
            // E.g. duration 29 returns here; 30 or more saves. duration is never reset, so a later
            // onStop sends the cumulative total.
            if (duration < 30) return;  //时间小于30秒不调用学习跟播放记录
            // All values are sent as strings, typed "ARTICLE" and marked finished.
            RecordStudyTools.getInstance().savePlayRecordFlow(String.valueOf(courseId) , String.valueOf(catalogId) , String.valueOf(duration)
                    ,"ARTICLE" , Constant.FINISH_YES , String.valueOf(packCourseId));
            Log.i("qqqqqqqqq", "runnable.Run(): 文章计时30秒时： 调用学习和播放记录接口:" + duration);
        }
    }

    /**
     * 功能描述: 获得intent传递的参数
     * <p>
     */
    private void getIntentMsg() {
        // May be replaced later by the sticky event handled in getShareInfo.
        courseDetailToOtherMessage = (CourseDetailToOtherMessage) getIntent().getSerializableExtra(Constant.SHARE_MESSAGE);
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);      //课程名称
        courseImgUrl = getIntent().getStringExtra(Constant.COURSE_IMG_KEY); //课程封面
        courseVideoCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);//课程音频播放地址
        courseTime = getIntent().getStringExtra(Constant.COURSE_TIME);      //课程时间
        stuNum = getIntent().getIntExtra(Constant.COURSE_STU_NUM, 0);       //课程报名人数
        courseContent = getIntent().getStringExtra(Constant.COURSE_CONTENT);
        courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, -1);
        packCourseId = getIntent().getIntExtra(Constant.ORDER_NUM_KEY , -1);
        // Without a play code the player is hidden and the audio service is never started.
        if (TextUtils.isEmpty(courseVideoCode)) {
            audioPlayer.setVisibility(View.GONE);
        }else {
            audioPlayer.setVisibility(View.VISIBLE);
            // Resolution runs through NSKUtils, and the outcome arrives in nskAudioResultUrl or
            // nskAudioResultError.
            NSKUtils.getInstance().setNskAudioResultUrlListener(this, courseVideoCode);
        }
    }

    /**
     * 初始化 传过来的参数内容
     */
    @Override
    protected void initData() {
        courseNameTv.setText(courseName);
        audioName.setText(courseName);
        courseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, courseImgUrl));
        creatTime.setText(courseTime);
        readNum.setText(String.valueOf(stuNum));
        // Empty content returns early in setRichTextContent and leaves the TextView as it was.
        setRichTextContent(courseContent , docContent);
    }

    //加密算法返回地址
    @Override
    public void nskAudioResultUrl(String callbackUrl) {
        // The URL must be stored before startBackService, which puts it into the service intent.
        audioUrl = callbackUrl;
        startBackService();
    }

    @Override
    public void nskAudioResultError() {
        showShortToast("当前播放码解析错误,不能播放!");
    }

    /**
     * 功能描述: 启动服务
     */
    private void startBackService() {
        // Compares running service class names. If the service is already up, it is unbound,
        // stopped and started again, so it plays this URL instead.
        if (!isServiceWork(this, CourseAudioPlayService.class.getName())) {
            //如果服务不存在
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            // Start position 1, with IS_DOC_TO_AUDIO marking playback launched from an article
            // page.
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, 1);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, "");     //这里是传输课件的唯一标识
            intent.putExtra(Constant.IS_DOC_TO_AUDIO, true);
            intent.setAction("STOP.SERVICE.COURSEAUDIOPLAYSERVICE");
            startService(intent);
            conn = new MyConn();
            // Started and then bound, so the service keeps running until stopService is called and
            // all bindings are gone.
            bindService(intent, conn, BIND_AUTO_CREATE);
        } else {
            //服务是在运行
            if (conn != null) {
                // The earlier binding is released before stopping, so the new MyConn below is the
                // only one this activity holds.
                unbindService(conn);
            }
            stopService(new Intent(this, CourseAudioPlayService.class));
            Log.i("zq", "服务停止");
            Intent intent = new Intent(this, CourseAudioPlayService.class);
            intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
            intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, 1);
            intent.putExtra(Constant.COURSEID, courseId);
            intent.putExtra(Constant.ORDER_NUM_KEY, "");     //这里是传输课件的唯一标识
            intent.putExtra(Constant.IS_DOC_TO_AUDIO, true);
            startService(intent);
            conn = new MyConn();
            bindService(intent, conn, BIND_AUTO_CREATE);
            Log.i("zq", "服务重启中");
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Counts only while posted; the count keeps running after onStop, because the callback
            // is removed only in unRegisterSomething.
            duration++;
            handlerTime.postDelayed(this, 1000);
        }
    };

    /**
     * 功能描述: 设置富文本形式显示内容
     */
    private void setRichTextContent(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) return;
        // clickable(true) enables image taps, which imageClick routes to imageClicked.
        RichText.from(text).clickable(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        // Drawn in place of any image that fails to load.
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .fix(imageFixCallback).imageClick(this)
                .into(textView);
    }

    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {
            holder.getWidth();
            holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            holder.getWidth();
            holder.getHeight();
        }

        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            sizeHolder.getWidth();
            // Every image is given a 300 by 300 box in onSizeReady, whatever its reported size.
            int width = 300;
            sizeHolder.getHeight();
            int height = 300;
            sizeHolder.setSize(width, height);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            int oldWidth = holder.getWidth();
            int oldHeight = holder.getHeight();
            // Once loaded, the holder takes the width and height passed to onImageReady, replacing
            // the 300 by 300 box.
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    /**
     * 接收后台服务传来的值
     *
     * @param courseAudioMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage) {
        // Both values are milliseconds and are formatted by TimeUtils for display.
        allDuration = courseAudioMessage.getAllDuration();              //总时长 毫秒为单位
        int current = courseAudioMessage.getCurrentDuration();          //当前播放进度 毫秒为单位
        audioCurrentTime.setText(TimeUtils.formateDuration(current));   //当前时间
        audioTotalTime.setText(TimeUtils.formateDuration(allDuration)); //总时间
    }

    /**
     * 用来接收后台播放服务的播放状态
     *
     * @param state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message state) {
        // Every EventBus Message lands here; only what 6 (playing) and 7 (paused) change the UI,
        // and other values are ignored.
        switch (state.what) {
            case 6:     //播放中...
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case 7:     //暂停中...
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                // Makes the next tap on play call callrePlayCourse instead of callPlayCourse.
                playerState = 1;
                break;
        }
    }

    /**
     * 功能描述: 检查服务是否执行
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 running services.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            // Matches on the fully qualified class name, the form startBackService passes in.
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    /**
     * 清理内存防止泄漏
     */
    @Override
    public void unRegisterSomething() {
        // Teardown mirrors setup: leave EventBus, unbind and stop audio, drop the receiver, stop
        // the timer, stop call listening, then free RichText resources.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // A non-null audioService means a connection completed, so conn is bound.
        if (audioService != null) {
            unbindService(conn);
            Log.i("zq", "解绑服务");
        }
        stopService(new Intent(this, CourseAudioPlayService.class));
        Log.i("zq", "停止服务");
        // Registered unconditionally in initView, so it is unregistered unconditionally here.
        unregisterReceiver(headsetPlugReceiver);
        handlerTime.removeCallbacks(runnable);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }

        RichText.recycle();
    }

    /**
     * 监听耳机插入/拔出
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Sent when audio output is about to switch to the speaker, for example when
            // headphones are unplugged.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                if (audioService != null) {
                    //拔出耳机事件
                    audioService.callPauseCourse();
                }
            } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                if (audioService != null) {
                    //去电 来电
                    audioService.callPauseCourse();
                }
            } else if (action.equals("android.intent.action.PHONE_STATE") && phoneStateListener == null) {
                // Runs only on the first PHONE_STATE broadcast; later ones skip it because
                // phoneStateListener is then set.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The assignment inside the call stores the listener in the field that
                // unRegisterSomething later detaches.
                tm.listen(phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state) {
                            // Ringing pauses playback.
                            case TelephonyManager.CALL_STATE_RINGING:
                                if (audioService != null) {
                                    //来电
                                    audioService.callPauseCourse();
                                }
                                break;
                            // Idle, after a call ends, resumes playback through callrePlayCourse.
                            case TelephonyManager.CALL_STATE_IDLE:
                                if (audioService != null) {
                                    //挂断
                                    audioService.callrePlayCourse();
                                }
                                break;
                            // Off-hook leaves playback as it is.
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    /*-------------------------------------点击事件----------------------------------------*/
    public void onViewClicked(View view) {
        // Dispatches taps by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.audio_pause:
                // Goes straight to the service without a null check.
                audioService.callPauseCourse();       //暂停播放  回调服务类
                break;
            case R.id.audio_play:
                // After a pause reported by the service, resume; otherwise start playback.
                if (playerState == 1) {
                    audioService.callrePlayCourse();  //重新播放  回调服务类
                } else {
                    if (audioService != null) {
                        audioService.callPlayCourse();    //播放  回调服务类
                    }
                }
                break;
            case R.id.course_detail_directory_feedback_rbt:     //点击反馈
                // Feedback screen receives the course and catalog ids, which may still be -1.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putInt(Constant.CATALOG_ID, catalogId);
                Log.i("wtf", "courseId" + courseId);
                Log.i("wtf", "catalogId" + catalogId);
                startActivity(FeedBackActivity.class, bundle);
                break;
            case R.id.course_detail_directory_share_rbt:
                // Share is ignored until a share message arrives from the intent or the sticky
                // event.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog bottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl,
                            courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
                    bottomDialog.show(this, 0);
                }
                break;
        }
    }

    /*-------------------------------------服务连接----------------------------------------*/

    private class MyConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by the service is used directly as its control object.
            audioService = (ImplCourseAudioPlayService) service;      //声明后台服务类
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        // Sticky, so the last posted message is delivered as soon as initView registers; only
        // messages with what 120 replace the share data.
        if (courseDetailToOtherMessage.what == 120) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // position indexes the list of image URLs that RichText supplies for the clicked article.
        startShowBigPhoto(imageUrls.get(position));
    }

    private void startShowBigPhoto(String url) {
        Intent intent = new Intent();
        // Only the clicked image's URL is passed on, not the whole list.
        intent.putExtra(Constant.EXAM_PHOTOS, url);
        intent.setClass(this, ExamPhotoActivity.class);
        startActivity(intent);
    }

    /**
     * 功能描述:注册广播接收耳机拔出 或者来点去电事件
     */
    private void registerHeadsetPlugReceiver() {
        // Listens for headphone unplug, outgoing calls and phone-state changes, all handled in
        // headsetPlugReceiver.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_doc_detail;
    }
}
