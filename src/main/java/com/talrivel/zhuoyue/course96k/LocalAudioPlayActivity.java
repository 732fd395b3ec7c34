/*
 * Plays downloaded course audio through a background service that this activity starts and binds.
 * On setup it reads the downloaded-item table into a catalog tree for the playlist dialog and into
 * a flat playList. Track changes from the previous and next buttons, the dialog's play callback
 * and a MoveNextEvent all move playPosition around playList with wrap-around. Each then asks
 * MediaServer to prepare the local file and hands the prepared path to the service. EventBus
 * carries progress and play/pause state messages in, and loop toggles go out as LoopPlayEvent.
 * audioService must be connected before any button or seek reaches it.
 */
package com.talrivel.zhuoyue.course96k;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelia.sdk.MediaServer;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.DownloadedPlayerListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.course96k.download.entity.DownloadLv0ItemInfo;
import com.talrivel.zhuoyue.course96k.download.entity.DownloadLv1ItemInfo;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.entity.PlayListInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.DaoSession;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.zhuoyue.course96k.video.Const96k;
import com.talrivel.zhuoyue.entity.CourseAudioMessage;
import com.talrivel.zhuoyue.service.ImplLocalAudioPlayService;
import com.talrivel.zhuoyue.service.LocalAudioPlayService;
import com.talrivel.zhuoyue.util.AnimationUtils;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.util.UriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the seek bar listener itself; only the end of a drag is acted on, the other two
 * callbacks are empty.
 */
public class LocalAudioPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener
{
    /**
     * True until the first nskLocalResultUrl call; that call starts and binds the service, and
     * later calls play through the existing binding instead.
     */
    private boolean isFirst = true;
    /**
     * Assigned only in MyConn.onServiceConnected, so it stays null until the binding made in
     * startBackService completes; every playback call in this class goes through it.
     */
    ImplLocalAudioPlayService audioService;
    /**
     * Read from the intent in initView and only logged in initData.
     */
    private String videoToAudioCode;
    /**
     * Start offset from the intent, 0 when absent, forwarded unchanged to the service under
     * COURSE_CURRENT_DURATION_KEY.
     */
    private int videoDuration;

    /**
     * Latest total length reported by the service; it is also the seek bar maximum, so seek bar
     * progress is in the same units the service reports.
     */
    private int allDuration;
    private MyConn conn;
    /**
     * Set by nskLocalResultUrl; sent to the service when it starts, and replayed when the play
     * button is pressed while not paused.
     */
    private String audioUrl;
    @BindView(R.id.audioplay_course_simg)
    SimpleDraweeView audioplayCourseSimg;
    @BindView(R.id.audioplay_course_name)
    TextView audioplayCourseName;
    @BindView(R.id.audioplay_loop)
    ImageView audioplayLoop;
    @BindView(R.id.audio_pause)
    ImageView audioPause;
    @BindView(R.id.audio_play)
    ImageView audioPlay;
    @BindView(R.id.audio_play_last)
    ImageView audioPlayLast;
    @BindView(R.id.audio_play_next)
    ImageView audioPlayNext;
    @BindView(R.id.audio_play_title_back)
    ImageView audioPlayTitleBack;
    @BindView(R.id.audio_play_directory)
    ImageView audioPlayDirectory;
    @BindView(R.id.audioplay_playing_time)
    TextView audioplayPlayingTime;
    @BindView(R.id.audio_seek_bar)
    SeekBar audioSeekBar;
    @BindView(R.id.audioplay_all_time)
    TextView audioplayAllTime;


    /**
     * 分组后的数据
     */
    private List<OwnDownloadInfo> ownDownloadInfoListLv0;
    /**
     * 非目录项的数据
     */
    private List<OwnDownloadInfo> ownDownloadInfoListLv1;
    /**
     * 播放列表集合
     */
    List<PlayListInfo> playList = new ArrayList();
    /**
     * Index into playList of the current track. The intent default is -1; next and auto-next step
     * from there to 0, because -1 differs from size - 1 for a non-empty list.
     */
    int playPosition;


    /**
     * Groups by catalog name, so SQLite returns one row per distinct catalog, with the other
     * columns taken from one row of that group; downloadList turns these rows into the top-level
     * entries.
     */
    private static final String SQL_DISTINCT_Id = "select *  from OWN_DOWNLOAD_INFO group by " +
            OwnDownloadInfoDao.Properties.CatalogName.columnName;
    @BindView(R.id.play_list)
    RecyclerView playerList;
    @BindView(R.id.dialog_colse)
    ImageView dialogColse;
    @BindView(R.id.player_list_dialog)
    LinearLayout playerListDialog;
    /**
     * 播放列表适配器
     */
    private DownloadedPlayerListAdapter adapter;
    /**
     * Mirrors the last LoopPlayEvent posted; it starts false, so the first tap on the loop button
     * posts true.
     */
    private boolean isLoop;
    @Override
    protected View injectTarget()
    {
        return findViewById(R.id.activity_audio_play);
    }

    @Override
    protected void initView()
    {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // Paired with unregisterReceiver in unRegisterSomething; a register without that
        // unregister leaves the receiver attached to this context.
        registerHeadsetPlugReceiver();
        audioSeekBar.setOnSeekBarChangeListener(this);

        videoToAudioCode = getIntent().getStringExtra(Constant.COURSE_URL_KEY);
        videoDuration = getIntent().getIntExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
        audioplayCourseName.setText(getIntent().getStringExtra(Constant.COURSE_NAME));
        playPosition = getIntent().getIntExtra("playPosition", -1);
        audioplayCourseSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, getIntent().getStringExtra(Constant.COURSE_IMAGE_URL)));
        // This session serves the non-catalog query; downloadList gets its own new session for the
        // grouped query.
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        //所有播放任务源列表
        ownDownloadInfoListLv0 = downloadList(GreenDaoManager.getInstance().getNewSession(), SQL_DISTINCT_Id);
        // Holds every non-catalog row regardless of status; generateData keeps only those with
        // status 4.
        ownDownloadInfoListLv1 = ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.IsCatalog.eq(false)).build().list();

        // generateData fills playList as a side effect, so playList is complete before any click
        // handler or event reads it.
        adapter = new DownloadedPlayerListAdapter(generateData());
        playerList.setAdapter(adapter);
        playerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.expandAll();

        // The name and url handed to the listener are not used: any play tap in the dialog
        // advances one step exactly like the next button, wrapping from the last index to 0.
        adapter.setOnPlayClickListener((name, url) ->
        {
            // With 5 entries, position 4 wraps to 0; any other position moves up by one.
            if (playPosition == playList.size() - 1)
            {
                Log.e("wtf", "MoveNextEvent:" + playPosition);
                playPosition = 0;
                // The file path is DOWNLOAD_PATH joined directly to the stored url; what the
                // service plays is the path MediaServer passes to onPrepared.
                MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                {
                    @Override
                    public void onPrepared(String path)
                    {
                        // Exceptions from the label update or from the service call are caught and
                        // only printed, so a failed start can leave the new name shown with
                        // playback unchanged.
                        try
                        {
                            // playPosition is read when the callback runs, not when preparation
                            // was requested, so a further track change before preparation finishes
                            // changes which name is shown.
                            audioplayCourseName.setText(playList.get(playPosition).getName());
                            audioService.callPlayCourse(path);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(JSONObject result)
                    {

                    }

                    // Preparation failure only logs; playPosition has already moved, so the next
                    // step starts from the new index.
                    @Override
                    public void onError()
                    {
                        Log.e("wtf", "onError");

                    }
                });
            } else
            {
                Log.e("wtf", "MoveNextEvent:" + playPosition);
                playPosition += 1;


                MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                {
                    @Override
                    public void onPrepared(String path)
                    {
                        try
                        {
                            audioplayCourseName.setText(playList.get(playPosition).getName());
                            audioService.callPlayCourse(path);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(JSONObject result)
                    {

                    }

                    @Override
                    public void onError()
                    {
                        Log.e("wtf", "onError");

                    }
                });
            }
        });
    }

    @Override
    protected void initData()
    {
        // initData only logs the intent values read in initView.
        Log.e("wtf", "videoToAudioCode:" + videoToAudioCode);
        Log.e("wtf", "audioplayCourseName:" + getIntent().getStringExtra(Constant.COURSE_NAME));
        Log.e("wtf", "play_position:" + playPosition);
    }

    @Override
    public void showDataSuccess(Object t)
    {

    }

    @Override
    public void showDataError(String error)
    {

    }

    /**
     * Runs on the main thread for each progress message. The maximum is reset every time, so a new
     * track's length applies from its first update: total 125000 and current 30000 give max 125000
     * and progress 30000, with both labels formatted by TimeUtils.formateDuration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceMsg(CourseAudioMessage courseAudioMessage)
    {
        allDuration = courseAudioMessage.getAllDuration();
        int currentDuration = courseAudioMessage.getCurrentDuration();
        audioplayPlayingTime.setText(TimeUtils.formateDuration(currentDuration));
        audioplayAllTime.setText(TimeUtils.formateDuration(allDuration));
        audioSeekBar.setMax(allDuration);
        audioSeekBar.setProgress(currentDuration);
    }

    /**
     * startService keeps the service alive independently of the binding, and bindService then
     * delivers the ImplLocalAudioPlayService handle through MyConn. The play list travels as a
     * Serializable extra, which holds because playList is an ArrayList.
     */
    private void startBackService()
    {
        Intent intent = new Intent(this, LocalAudioPlayService.class);
        intent.putExtra(Constant.COURSE_URL_KEY, audioUrl);
        intent.putExtra(Constant.COURSE_CURRENT_DURATION_KEY, videoDuration);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.PLAY_LIST, (Serializable) playList);
        intent.putExtras(bundle);
        startService(intent);
        conn = new MyConn();
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * service连接对象
     */
    private class MyConn implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The cast requires the bound service to return its binder as
            // ImplLocalAudioPlayService; any other binder type throws ClassCastException here.
            audioService = (ImplLocalAudioPlayService) service;
        }

        /**
         * audioService is not cleared on disconnect, so it keeps the old reference.
         */
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
        }
    }

    /**
     * Undoes the EventBus and receiver registrations from initView and stops the service started
     * in startBackService.
     */
    @Override
    public void unRegisterSomething()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        stopService(new Intent(this, LocalAudioPlayService.class));
        unregisterReceiver(headsetPlugReceiver);

    }

    @Override
    protected void reloadActivity()
    {

    }

    @Override
    public void setAdapter()
    {

    }

    /**
     * 1 after a pause message (7); 0 initially and after a completion message (10). The play
     * button uses it to choose between resuming and restarting.
     */
    private int playerState = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAudioServiceData(Message eventMsg)
    {
        // Code 6 swaps to the pause button and leaves playerState as it was, 7 swaps back to play
        // and marks paused, 10 marks finished; any other code is ignored.
        switch (eventMsg.what)
        {
            case 6:
                //开始播放
                audioPlay.setVisibility(View.GONE);
                audioPause.setVisibility(View.VISIBLE);
                break;
            case 7:
                //暂停播放
                audioPlay.setVisibility(View.VISIBLE);
                audioPause.setVisibility(View.GONE);
                playerState = 1;
                break;
            case 10:
                //当前播放的音乐播放完毕
                playerState = 0;
                break;
        }
    }

    @OnClick({R.id.audio_pause, R.id.audio_play, R.id.audio_play_last, R.id.audio_play_next, R.id.audio_play_title_back, R.id.audio_play_directory, R.id.audioplay_loop, R.id.dialog_colse})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.audio_pause:
                audioService.callPauseCourse();
                break;
            case R.id.audio_play:
                // Paused: resume in place. Otherwise restart audioUrl, which is the url given to
                // nskLocalResultUrl, not the track selected with previous or next.
                if (playerState == 1)
                {
                    audioService.callrePlayCourse();
                } else
                {
                    audioService.callPlayCourse(audioUrl);
                }
                break;
            case R.id.audio_play_last:
                //上一曲
                if (playPosition == 0)
                {

                    Log.e("wtf", "上一曲：" + playPosition);
                    // From index 0 the previous button wraps to the last entry: with 5 entries, 0
                    // goes to 4.
                    playPosition = playList.size() - 1;


                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(String path)
                        {
                            try
                            {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(path);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject result)
                        {

                        }

                        @Override
                        public void onError()
                        {
                            Log.e("wtf", "onError");

                        }
                    });
                } else
                {
                    Log.e("wtf", "上一曲：" + playPosition);
                    // Any other position steps back by one, for example 3 to 2, then the same
                    // prepare-and-play sequence runs.
                    playPosition -= 1;

                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(String path)
                        {
                            try
                            {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(path);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject result)
                        {

                        }

                        @Override
                        public void onError()
                        {
                            Log.e("wtf", "onError");

                        }
                    });
                }

                break;
            case R.id.audio_play_next:
                //下一曲
                if (playPosition == playList.size() - 1)
                {
                    Log.e("wtf", "下一曲：" + playPosition);
                    // With 5 entries, index 4 wraps to 0.
                    playPosition = 0;
                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(String path)
                        {
                            try
                            {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(path);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject result)
                        {

                        }

                        @Override
                        public void onError()
                        {
                            Log.e("wtf", "onError");

                        }
                    });
                } else
                {
                    Log.e("wtf", "下一曲：" + playPosition);
                    // Any other position moves up by one, for example 2 to 3.
                    playPosition += 1;

                    MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(String path)
                        {
                            try
                            {
                                audioplayCourseName.setText(playList.get(playPosition).getName());
                                audioService.callPlayCourse(path);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPrepared(JSONObject result)
                        {

                        }

                        @Override
                        public void onError()
                        {
                            Log.e("wtf", "onError");

                        }
                    });
                }

                break;
            case R.id.audio_play_title_back:
                finish();
                break;
            case R.id.audio_play_directory:
                //普通的缓存目录
                playerListDialog.setAnimation(AnimationUtils.moveInBottom());
                playerListDialog.setVisibility(View.VISIBLE);
                // A fresh default LinearLayoutManager replaces the one set in initView each time
                // the dialog opens.
                playerList.setLayoutManager(new LinearLayoutManager(LocalAudioPlayActivity.this));

                break;
            case R.id.dialog_colse:
                playerListDialog.setVisibility(View.GONE);
                playerListDialog.setAnimation(AnimationUtils.moveOutBottom());
                break;
            case R.id.audioplay_loop:
                //列表循环
                if (isLoop)
                {
                    // The posted value is the new state, and the icon is switched to match; isLoop
                    // is flipped after posting.
                    EventBus.getDefault().post(new LoopPlayEvent(false));
                    isLoop = false;
                    audioplayLoop.setBackground(ContextCompat.getDrawable(this, R.drawable.audioplay_lesson_list_loop));
                } else
                {
                    EventBus.getDefault().post(new LoopPlayEvent(true));
                    isLoop = true;
                    audioplayLoop.setBackground(ContextCompat.getDrawable(this, R.drawable.audioplay_lesson_loop));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Seeking happens only when the drag ends; the progress is in the units of allDuration
        // because the bar's maximum was set from it.
        audioService.callSeekToPosition(seekBar.getProgress());
    }

    public void nskLocalResultUrl(String url)
    {
        // The first call starts the service carrying this url; later calls play it directly, which
        // requires audioService to be bound by then.
        audioUrl = url;
        if (isFirst)
        {
            startBackService();
            isFirst = false;
        } else
        {
            audioService.callPlayCourse(audioUrl);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_local_audio_play;
    }

    @Override
    public void applyResult()
    {

    }

    /**
     * 耳机插拔广播接收器
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only the phone-state action does work here; the noisy-audio and outgoing-call
            // branches are empty.
            String action = intent.getAction();
            if ("android.media.AUDIO_BECOMING_NOISY".equals(action))
            {
                //不处理
            } else if (action.equals("android.intent.action.NEW_OUTGOING_CALL"))
            {

            } else if (action.equals("android.intent.action.PHONE_STATE"))
            {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Each phone-state broadcast registers another PhoneStateListener with the
                // TelephonyManager; none is removed here, and the listener only logs when a call
                // goes off-hook.
                tm.listen(new PhoneStateListener()
                {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber)
                    {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state)
                        {
                            //电话等待接听
                            case TelephonyManager.CALL_STATE_RINGING:
                                break;
                            //电话接听
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                Log.i("yoyo", "童话中");
                                break;
                            case TelephonyManager.CALL_STATE_IDLE:
                                break;
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    };

    private void registerHeadsetPlugReceiver()
    {
        // The filter covers three actions: audio becoming noisy, new outgoing calls and
        // phone-state changes.
        IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        //监听电话获取
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, intentFilter);

    }

    // 自动播放下一曲
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveNextEvent(MoveNextEvent event)
    {
        Log.e("wtf", "onMoveNextEvent");
        // Same wrap rule as the next button: the last index goes to 0, any other index moves up by
        // one. This runs on the main thread like every other change to playPosition in this class.
        if (playPosition == playList.size() - 1)
        {
            Log.e("wtf", "MoveNextEvent:" + playPosition);
            playPosition = 0;
            MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
            {
                @Override
                public void onPrepared(String path)
                {
                    try
                    {
                        audioplayCourseName.setText(playList.get(playPosition).getName());
                        audioService.callPlayCourse(path);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPrepared(JSONObject result)
                {

                }

                @Override
                public void onError()
                {
                    Log.e("wtf", "onError");

                }
            });
        } else
        {
            Log.e("wtf", "MoveNextEvent:" + playPosition);
            playPosition += 1;


            // This branch joins DOWNLOAD_PATH and the url with an extra "/", unlike the other
            // prepare calls in this class.
            MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + "/" + playList.get(playPosition).getUrl(), 3, 10, new MediaServer.OnPreparedListener()
            {
                @Override
                public void onPrepared(String path)
                {
                    try
                    {
                        audioplayCourseName.setText(playList.get(playPosition).getName());
                        audioService.callPlayCourse(path);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPrepared(JSONObject result)
                {

                }

                @Override
                public void onError()
                {
                    Log.e("wtf", "onError");

                }
            });
        }
    }

    /**
     * Builds the dialog tree and playList together. For each catalog group it adds one Lv0 node
     * and one play entry from the group row, then a child node and a play entry for every status-4
     * row in Lv1. The inner loop does not compare catalogs, so with 2 groups and 3 finished rows
     * each node gets 3 children and playList holds 2 + 2 × 3 = 8 entries, in tree order.
     */
    private ArrayList generateData()
    {
        ArrayList res = new ArrayList<>();
        for (int i = 0; i < ownDownloadInfoListLv0.size(); i++)
        {
            DownloadLv0ItemInfo child0 = new DownloadLv0ItemInfo();
            child0.setName(ownDownloadInfoListLv0.get(i).getCatalogName());
            child0.setType(ownDownloadInfoListLv0.get(i).getType());
            child0.setUrl(ownDownloadInfoListLv0.get(i).getUrl());
            child0.setId(ownDownloadInfoListLv0.get(i).getDownloadId());
            // downloadList never sets status on the grouped rows, so this copies whatever
            // OwnDownloadInfo holds when status is unset.
            child0.setStatus(ownDownloadInfoListLv0.get(i).getStatus());

            PlayListInfo playListInfo = new PlayListInfo();
            playListInfo.setUrl(ownDownloadInfoListLv0.get(i).getUrl());
            playListInfo.setName(ownDownloadInfoListLv0.get(i).getCatalogName());
            // The group row itself becomes a playable entry, placed just before its children, so
            // indices in playList count group entries too.
            playList.add(playListInfo);
            for (int j = 0; j < ownDownloadInfoListLv1.size(); j++)
            {
                // 只加入已下载完成的项
                if (ownDownloadInfoListLv1.get(j).getStatus() == 4)
                {
                    DownloadLv1ItemInfo child1 = new DownloadLv1ItemInfo();
                    child1.setName(ownDownloadInfoListLv1.get(j).getCourseName());
                    child1.setType(ownDownloadInfoListLv1.get(j).getType());
                    child1.setUrl(ownDownloadInfoListLv1.get(j).getUrl());
                    child1.setId(ownDownloadInfoListLv1.get(j).getDownloadId());
                    child1.setStatus(ownDownloadInfoListLv1.get(j).getStatus());
                    child0.addSubItem(child1);


                    PlayListInfo playListInfo1 = new PlayListInfo();
                    playListInfo1.setUrl(ownDownloadInfoListLv1.get(j).getUrl());
                    playListInfo1.setName(ownDownloadInfoListLv1.get(j).getCourseName());
                    playList.add(playListInfo1);
                }
            }
            res.add(child0);
        }
        // Logs the final playList size and every url for inspection; the returned list itself
        // holds only the tree nodes.
        Log.e("wtf", "playList_size:" + playList.size());
        for (int i = 0; i < playList.size(); i++)
        {
            Log.e("wtf", "playList:" + playList.get(i).getUrl());
        }
        return res;
    }

    /**
     * Runs the raw SQL on the session's database and copies type, url, downloadId and catalogName
     * from each row into a new OwnDownloadInfo; other columns are not read. The cursor is closed
     * in finally, even if a read throws.
     */
    private List<OwnDownloadInfo> downloadList(DaoSession daoSession, String sql)
    {
        List<OwnDownloadInfo> downloadItemList = new ArrayList<>();

        Cursor cursor = daoSession.getDatabase().rawQuery(sql, null);
        try
        {
            // moveToFirst is false for an empty result, and the empty list is then returned.
            if (cursor.moveToFirst())
            {
                do
                {
                    String type = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.Type.columnName));
                    String url = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.Url.columnName));
                    String downloadId = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.DownloadId.columnName));
                    String catalogName = cursor.getString(cursor.getColumnIndex(OwnDownloadInfoDao.Properties.CatalogName.columnName));

                    OwnDownloadInfo temp = new OwnDownloadInfo();

                    temp.setType(type);
                    temp.setUrl(url);
                    temp.setDownloadId(downloadId);
                    temp.setCatalogName(catalogName);
                    downloadItemList.add(temp);
                } while (cursor.moveToNext());
            }
        } finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return downloadItemList;
    }

    /**
     * Returns every row whose course name equals the argument, queried through a new session.
     */
    private List<OwnDownloadInfo> getNameList(String courseName)
    {
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().queryBuilder().where(OwnDownloadInfoDao.Properties.CourseName.eq(courseName)).build().list();
    }
}
