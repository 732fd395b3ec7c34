/*
 * Turns play codes into URLs a player can open and reports each result through its own listener
 * interface. Online video and audio codes are only checked for "://" and handed back
 * synchronously. Downloaded files are resolved asynchronously by MediaServer, with the file name
 * appended to the download folder. One lazily created instance serves all callers and holds no
 * state of its own.
 */
package com.talrivel.zhuoyue.util;

import android.text.TextUtils;

import com.calvelia.sdk.MediaServer;
import com.talrivel.zhuoyue.course96k.video.Const96k;

import org.json.JSONObject;

/**
 * 把播放码解析成播放器可用的地址：
 * 在线播放码是服务端给出的媒体地址 (http/https/rtmp...)，直接交给播放器；
 * 已下载的课程交给 MediaServer，由本地服务解密后返回本地播放地址。
 */
public class NSKUtils {

    /** 下载任务类型：视频 2，音频 3；加密算法 10 (与 DownloadManager.add 一致) */
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_AUDIO = 3;
    private static final int ALGORITHM = 10;

    /**
     * Created on first getInstance; the method is synchronized so two threads cannot build
     * separate instances.
     */
    private static NSKUtils instance;

    public static synchronized NSKUtils getInstance() {
        if (instance == null) {
            instance = new NSKUtils();
        }
        return instance;
    }

    /**
     * Any non-empty text containing "://" passes, whatever its scheme; no further check is made.
     */
    private static boolean isMediaUrl(String code) {
        return !TextUtils.isEmpty(code) && code.contains("://");
    }

    /** 在线视频 */
    public void setNskStandardResultUrlListener(NskStandardResultUrlListener listener, String videoCode) {
        if (isMediaUrl(videoCode)) {
            // Both online methods call the listener on the caller's thread before returning, and
            // exactly one of its two methods is invoked.
            listener.nskStandardResultUrl(videoCode);
        } else {
            listener.nskStandardError("播放地址无效");
        }
    }

    /** 在线音频 */
    public void setNskAudioResultUrlListener(NskAudioResultUrlListener listener, String audioCode) {
        if (isMediaUrl(audioCode)) {
            listener.nskAudioResultUrl(audioCode);
        } else {
            listener.nskAudioResultError();
        }
    }

    /** 已下载的音频，失败时回调 null */
    public void setNskLocalAudioResultUrlListener(final NskLocalAudioResultUrlListener listener, String url) {
        // Only the String form of onPrepared is forwarded; the JSONObject form does nothing, and
        // an error becomes a null URL.
        prepareLocal(url, TYPE_AUDIO, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String path) {
                listener.nskLocalAudioResultUrl(path);
            }

            @Override
            public void onPrepared(JSONObject result) {
            }

            @Override
            public void onError() {
                listener.nskLocalAudioResultUrl(null);
            }
        });
    }

    /** 已下载的视频，失败时回调 null */
    public void setNskLocalVideoResultUrlListener(final NskLocalVideoResultUrlListener listener, String url) {
        prepareLocal(url, TYPE_VIDEO, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(String path) {
                listener.nskLocalVideoResultUrl(path);
            }

            @Override
            public void onPrepared(JSONObject result) {
            }

            @Override
            public void onError() {
                listener.nskLocalVideoResultUrl(null);
            }
        });
    }

    private void prepareLocal(String url, int type, MediaServer.OnPreparedListener listener) {
        if (TextUtils.isEmpty(url)) {
            // An empty name fails at once on the caller's thread, so the listener runs before the
            // set method returns.
            listener.onError();
        } else {
            // The download folder and url are joined by plain concatenation, so any separator has
            // to come from one of them.
            MediaServer.prepareLocalFileAsync(Const96k.DOWNLOAD_PATH + url, type, ALGORITHM, listener);
        }
    }

    public interface NskStandardResultUrlListener {
        void nskStandardResultUrl(String url);

        void nskStandardError(String error);
    }

    public interface NskAudioResultUrlListener {
        void nskAudioResultUrl(String url);

        void nskAudioResultError();
    }

    public interface NskLocalAudioResultUrlListener {
        void nskLocalAudioResultUrl(String url);
    }

    public interface NskLocalVideoResultUrlListener {
        void nskLocalVideoResultUrl(String url);
    }
}
