/*
 * Finds a playable address for a downloaded item off the main thread: a folder with a .96ke
 * playlist gets a localhost URL served by one shared HttpServer, otherwise the media file's own
 * path is returned, and the result or failure is posted to the main thread.
 */
package com.calvelia.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 为已下载的音视频提供播放地址：HLS 下载经本地 HttpServer 播放，普通文件直接给出本地路径。
 */
public final class MediaServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static HttpServer fileServer;

    private MediaServer() {
    }

    /**
     * @param path      下载目录 + 下载时的 url
     * @param urlType   下载时的类型(2视频 3音频)
     * @param algorithm 下载时的算法
     * @param listener  在主线程回调播放地址
     */
    public static void prepareLocalFileAsync(final String path, final int urlType, final int algorithm, final OnPreparedListener listener) {
        // Each call starts its own thread; any exception, including a missing media file, ends in
        // onError on the main thread.
        new Thread(() -> {
            try {
                final String url = prepareLocalFile(Downloader.localDir(path, urlType, algorithm));
                MAIN.post(() -> listener.onPrepared(url));
            } catch (Exception e) {
                Log.e("MediaServer", "prepare failed: " + path, e);
                MAIN.post(listener::onError);
            }
        }, "MediaServer").start();
    }

    /**
     * Synchronized so concurrent calls start at most one HttpServer; the server stays in the
     * static field for every later call.
     */
    private static synchronized String prepareLocalFile(File dir) throws IOException {
        File[] playlists = dir.listFiles((file) -> file.getName().endsWith(".96ke"));
        if (playlists != null && playlists.length > 0) {
            if (fileServer == null) {
                HttpServer server = new HttpServer(HttpServer.FILE_SERVER, "");
                server.start();
                fileServer = server;
            }
            // HttpServer 从 /base64(文件夹).m3u8 解出文件夹
            String name = Base64.encodeToString(dir.getAbsolutePath().getBytes("UTF-8"), Base64.NO_WRAP);
            return String.format(Locale.US, "http://localhost:%d/%s.m3u8", fileServer.getListeningPort(), URLEncoder.encode(name, "UTF-8"));
        }
        File media = Downloader.mediaFile(dir);
        if (media == null) {
            throw new FileNotFoundException(dir.getAbsolutePath());
        }
        return media.getAbsolutePath();
    }

    public interface OnPreparedListener {
        void onPrepared(String url);

        void onPrepared(JSONObject result);

        void onError();
    }
}
