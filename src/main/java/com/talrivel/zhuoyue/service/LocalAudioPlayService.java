/*
 * Plays course audio in a bound service through a small pool of IjkMediaPlayer instances, driven
 * by calls that come through the binder. Each play request swaps in a player from the pool and
 * starts it after a 500 ms delay. Once the player is prepared, it starts playback and the service
 * posts the position once a second. Play-state codes and progress are sent over EventBus using a
 * single shared Message and a single shared CourseAudioMessage. The onStartCommand method creates
 * those two objects before they are used.
 */
package com.talrivel.zhuoyue.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.talrivel.zhuoyue.entity.CourseAudioMessage;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 用于播放音频的服务
 */
public class LocalAudioPlayService extends Service implements MediaPlayer.OnBufferingUpdateListener, IjkMediaPlayer.OnNativeInvokeListener {

    /**
     * Caps the number of idle and recycled players in the pool, and also sets the thread count of
     * the recycling executor.
     */
    private static final int MEDIA_PLAYER_NUM = 4;
    private IjkMediaPlayer player;
    /**
     * Read when a track completes: true replays the stored url, false posts state 11.
     */
    private boolean isLoop;
    /**
     * Kept so that single-loop mode can replay the same address from the completion listener.
     */
    private String url;
    private CourseAudioMessage courseAudioMessage;
    private Message message;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Forwards the binder calls onto the service's private methods, so clients never touch the
     * player directly.
     */
    private class AudioBinder extends Binder implements ImplLocalAudioPlayService {

        @Override
        public void callPlayCourse(String url) {
            //在开始播放前先移除一下更新进度条的消息
            playCourse(url);
        }

        @Override
        public void callPauseCourse() {
            pauseCourse();
        }

        @Override
        public void callrePlayCourse() {
            rePlayCourse();
        }

        @Override
        public void callSeekToPosition(int position) {
            seekToPosition(position);
        }

        @Override
        public void callSeekToPositionPlay() {

        }

        @Override
        public void callSingleLoopCourse() {
            singleLoopCourse();
        }

        @Override
        public void callListLoopCourse() {
            listLoopCourse();
        }

        @Override
        public void callLastCourse() {

        }

        @Override
        public void callNextCourse() {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioBinder();
    }

    /**
     * Message 13 drives the progress loop: each update schedules the next one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    updateSeekBar();
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These objects are reused for every post rather than allocated per event, so subscribers
        // get the same instances each time.
        courseAudioMessage = new CourseAudioMessage();
        message = new Message();
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }


    private void playCourse(String url) {
        //切换下一首或者上一首的时候要重新初始化mediaPlayer
        //在开始前一定要移除一下更新进度的消息
        if (handler.hasMessages(13)){
            handler.removeMessages(13);
        }
        //记住当前地址,单曲循环时重新播放
        this.url = url;
        // Clears any pending delayed play runnable and the progress loop, so that when calls come
        // in quickly only the latest url gets prepared.
        handler.removeCallbacksAndMessages(null);
        // Swaps mMediaPlayer for a pooled player; the previous one is reset in the background and
        // returned to the pool.
        findAvailableMediaPlayer();
        mMediaPlayer.reset();
        // setDataSource and prepareAsync run 500 ms later; mPreparedListener then starts playback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("zqlocal", "服务中开始播放:" + url);
                try {
                    mMediaPlayer.setDataSource(url);
                } catch (IOException e) {
                    Log.i("zqlocal","服务中开始播放异常:"+e.getMessage());
                    e.printStackTrace();
                }
                mMediaPlayer.prepareAsync();
            }
        }, 500);
    }

    private void pauseCourse() {
        mMediaPlayer.pause();
        // Posts state 7 for pause; rePlayCourse posts 6, the same code sent after preparation.
        sendChangeAudioState(7);
    }

    private void rePlayCourse() {
        mMediaPlayer.start();
        sendChangeAudioState(6);
    }

    private void seekToPosition(int position) {
        mMediaPlayer.seekTo(position);
    }

    /**
     * 更新进度条
     */
    private void updateSeekBar() {
        Log.i("zq", "updateSeekBar: -------更新进度条");
        // The player returns long milliseconds; both values are narrowed to int before they are
        // stored in the message.
        int allDuration = (int) mMediaPlayer.getDuration();
        int currentDuration = (int) mMediaPlayer.getCurrentPosition();
        courseAudioMessage.setAllDuration(allDuration);
        courseAudioMessage.setCurrentDuration(currentDuration);
        EventBus.getDefault().post(courseAudioMessage);
        // Pausing does not cancel this loop, so updates keep arriving with the paused position
        // until playCourse or onDestroy removes message 13.
        handler.sendEmptyMessageDelayed(13, 1000);
    }

    private void sendChangeAudioState(int status) {
        //发送当前音频的状态
        message.what = status;
        EventBus.getDefault().post(message);
    }

    private void listLoopCourse() {
        //发送循环播放的状态
        sendChangeAudioState(113);
        // List mode (113) and single mode (114) differ only in this flag, which the completion
        // listener reads.
        isLoop = false;
    }

    private void singleLoopCourse() {
        //发送单曲循环播放的状态
        sendChangeAudioState(114);
        isLoop = true;
    }


    private IjkMediaPlayer mMediaPlayer;

    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Starting here rather than in playCourse means playback begins only once the
            // asynchronous prepare finishes.
            mp.start();
            sendChangeAudioState(6);
            //开始就初始化进度条
            updateSeekBar();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // The current player is not in either queue, so it is released here on its own.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer.resetListeners();
        }
        handler.removeCallbacksAndMessages(null);
        // Interrupts any recycle task still resetting a player before the queued players are
        // released.
        mExecutorService.shutdownNow();
        synchronized (mAvailableLocker) {
            for (IjkMediaPlayer pooled : mMediaPlayerQueue) {
                pooled.release();
            }
            for (IjkMediaPlayer recycled : mRecycleQueue) {
                recycled.release();
            }
            mMediaPlayerQueue.clear();
            mRecycleQueue.clear();
        }
        Log.i("zq", "服务销毁并停止");
        IjkMediaPlayer.native_profileEnd();
    }

    private ExecutorService mExecutorService = Executors.newScheduledThreadPool(MEDIA_PLAYER_NUM);
    private Queue<IjkMediaPlayer> mMediaPlayerQueue = new ArrayDeque<>();
    private Queue<IjkMediaPlayer> mRecycleQueue = new ArrayDeque<>();
    /**
     * Guards both queues, which are touched from the main thread and from executor threads.
     */
    private final Object mAvailableLocker = new Object();

    private void findAvailableMediaPlayer() {
        try {
            // A new player is built when fewer than 4 sit in the two queues or none is idle. For
            // example, on the first call both queues are empty, so P1 is created and polled as the
            // current player. On the second call P2 is created, P1 moves to the recycle queue, and
            // a task resets P1 and queues it as available.
            if (currentPlayerNumLegal() || mMediaPlayerQueue.isEmpty()) {
                final IjkMediaPlayer player = new IjkMediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp");
                player.setOnPreparedListener(mPreparedListener);
                player.setOnCompletionListener(mCompletionListener);
                player.setOnErrorListener(onerrorListener);
                player.setOnNativeInvokeListener(this);
                queueAvailableMediaPlayer(player);
            }
            if (mMediaPlayer != null) {
                synchronized (mAvailableLocker) {
                    mRecycleQueue.add(mMediaPlayer);
                }
            }
            synchronized (mAvailableLocker) {
                mMediaPlayer = mMediaPlayerQueue.poll();
            }
            // Only one recycled player is reset per call; any others stay queued until later
            // calls.
            if (mRecycleQueue.size() > 0) {
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        IjkMediaPlayer player;
                        synchronized (mAvailableLocker) {
                            player = mRecycleQueue.poll();
                        }
                        player.reset();
                        queueAvailableMediaPlayer(player);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private boolean currentPlayerNumLegal() {
        synchronized (mAvailableLocker) {
            // Counts idle and recycling players only, so the current player is not included in the
            // limit.
            return MEDIA_PLAYER_NUM > (mMediaPlayerQueue.size() + mRecycleQueue.size());
        }
    }

    private void queueAvailableMediaPlayer(IjkMediaPlayer player) {
        synchronized (mAvailableLocker) {
            mMediaPlayerQueue.add(player);
        }
    }

    private IMediaPlayer.OnErrorListener onerrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            Log.i("zqerror", "onError" + i + "----" + i1);
            // Logs both error codes and returns true to report the error as handled.
            return true;
        }
    };

    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            //判断执行何种循环模式,不循环就发出播放下一首的状态
            if (isLoop) {
                //单曲循环就只播放当前的这个地址
                playCourse(url);
            } else {
                Log.i("zq", "播放完成,发送下一首的消息");
                // Posts state 11 so that the subscriber can move to the next track.
                sendChangeAudioState(11);
            }
        }
    };


    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        return true;
    }


}
