/*
 * Downloads one URL into its own folder under the download directory and keeps status, progress
 * and size in a properties file there, so a new Downloader for the same URL picks up the last
 * saved state. start() hands the work to a new worker thread that first waits for the previous
 * one. stop, pause and delete only change the status or the worker field; the worker notices
 * through checkRunning and unwinds with StoppedException. A plain file is resumed with an HTTP
 * Range request into media.part and renamed when complete. An HLS playlist is fetched segment by
 * segment, with its keys inlined and its segment lines rewritten to local paths. Status changes
 * are posted to the listener on the main thread as copies of the DownloadInfo.
 */
package com.calvelia.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一个下载任务，文件保存在 下载目录/url.类型.算法/ 下，状态记在其中的 db 文件里。
 * 普通文件保存为 media.扩展名；HLS(m3u8) 的分片保存为 segN.ts，播放列表(内嵌密钥)保存为 media.96ke，由 HttpServer 提供播放。
 */
final class Downloader {
    private static final String DB = "db";
    private static final String MEDIA = "media";
    private static final String PART = ".part";
    private static final String PLAYLIST = MEDIA + ".96ke";
    /**
     * Minimum milliseconds between progress saves and notifications during a transfer, and the
     * window that speed is measured over.
     */
    private static final long NOTIFY_INTERVAL = 500;
    /**
     * Captures the quoted URI attribute of an #EXT-X-KEY line.
     */
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]+)\"");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final DownloadInfo downloadInfo;
    private final String url;
    private final File dir;
    private final DownloadManager.OnDownloadStatusChangedListener listener;
    /**
     * The only thread allowed to keep writing; a worker that finds itself replaced by start or
     * cleared by delete stops. It is volatile because the worker reads it outside the lock.
     */
    private volatile Thread worker;
    /**
     * Time and progress at the last notification, used only by the worker to compute speed.
     */
    private long lastNotify;
    private long lastProgress;

    Downloader(String url, int urlType, int algorithm, DownloadManager.OnDownloadStatusChangedListener listener) {
        this.url = unescape(url);
        this.listener = listener;
        downloadInfo = new DownloadInfo(String.format("%s.%d.%d", this.url, urlType, algorithm));
        downloadInfo.status = 2;
        dir = new File(DownloadManager.downloadDir, folderName(this.url, urlType, algorithm));
        dir.mkdirs();
        // An existing db means an earlier task for the same URL; otherwise the initial state is
        // written at once.
        if (new File(dir, DB).exists()) {
            load();
        } else {
            saveDb();
        }
    }

    /**
     * 本地路径(下载目录 + url)对应的任务文件夹
     */
    static File localDir(String path, int urlType, int algorithm) {
        String base = DownloadManager.downloadDir;
        if (base.length() > 0 && path.startsWith(base)) {
            String url = path.substring(base.length());
            while (url.startsWith("/")) {
                url = url.substring(1);
            }
            return new File(base, folderName(url, urlType, algorithm));
        }
        return new File(String.format("%s.%d.%d", path, urlType, algorithm));
    }

    /**
     * 任务文件夹中下载完成的普通媒体文件，没有时为 null
     */
    static File mediaFile(File dir) {
        // listFiles returns null when the folder is missing or unreadable.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The part file, the HLS playlist, the db and segN.ts segments are all skipped, so
                // only a renamed, complete plain download matches.
                if (name.startsWith(MEDIA) && !name.endsWith(PART) && !name.equals(PLAYLIST)) {
                    return file;
                }
            }
        }
        return null;
    }

    // 文件夹名只能含一个点号分段(见 DownloadManager.load)，url 中的点号和路径符号需转义
    private static String folderName(String url, int urlType, int algorithm) {
        try {
            // URLEncoder leaves '.', '*', '-' and '_' as they are. Dots and stars are escaped by
            // hand so the only dots left are the two separators: "a.b" with 1 and 2 gives
            // "a%2Eb.1.2".
            String name = URLEncoder.encode(url, "UTF-8").replace(".", "%2E").replace("*", "%2A");
            return String.format("%s.%d.%d", name, urlType, algorithm);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unescape(String url) {
        // A URL with a scheme separator is taken as plain. Only a fully escaped one such as
        // "http%3A%2F%2Fh" is decoded, and a bad escape keeps the input.
        if (url.contains("://") || !url.contains("%")) {
            return url;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    void load() {
        Properties db = new Properties();
        try {
            InputStream in = new FileInputStream(new File(dir, DB));
            try {
                db.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int status = Integer.parseInt(db.getProperty("status", "2"));
        // 上次退出时仍在下载的，恢复为暂停
        downloadInfo.status = status == 3 ? 8 : status;
        downloadInfo.progress = Long.parseLong(db.getProperty("progress", "0"));
        downloadInfo.size = Long.parseLong(db.getProperty("size", "0"));
    }

    synchronized void start() {
        int status = downloadInfo.status;
        // Tasks that are running, finished (4) or deleted (7) are not restarted; any other status
        // starts a new worker.
        if (status == 3 || status == 4 || status == 7) {
            return;
        }
        downloadInfo.status = 3;
        downloadInfo.speed = 0;
        saveDb();
        notifyChanged();
        // The new worker joins the old one first, so an old thread still blocked in a read
        // finishes unwinding before the new one touches the same files.
        final Thread previous = worker;
        worker = new Thread(() -> {
            join(previous);
            run();
        }, "Downloader");
        worker.start();
    }

    synchronized void stop() {
        // Only the initial (2) or running status can be stopped; the worker sees the change at its
        // next check.
        if (downloadInfo.status == 2 || downloadInfo.status == 3) {
            changeStatus(6);
        }
    }

    synchronized void pause() {
        // Only a running task can be paused; the part file is kept for a Range resume.
        if (downloadInfo.status == 3) {
            changeStatus(8);
        }
    }

    synchronized void delete() {
        // The db is not written, because the whole folder is removed once the old worker has
        // ended.
        downloadInfo.status = 7;
        downloadInfo.speed = 0;
        notifyChanged();
        final Thread previous = worker;
        worker = null;
        // Deletion waits for the old worker so it does not race with a file still being written.
        new Thread(() -> {
            join(previous);
            FileDeleter.delete(dir.getAbsolutePath());
        }, "FileDeleter").start();
    }

    private void changeStatus(int status) {
        downloadInfo.status = status;
        downloadInfo.speed = 0;
        saveDb();
        notifyChanged();
    }

    private void run() {
        // Speed is measured from the start of this run, not from the saved progress.
        lastNotify = SystemClock.elapsedRealtime();
        lastProgress = downloadInfo.progress;
        try {
            download();
            // StoppedException is an IOException, so it must be caught before the general case; it
            // means another call has already set the status.
            finish(4);
        } catch (StoppedException e) {
            // 已停止、暂停或删除，状态已更新
        } catch (Exception e) {
            e.printStackTrace();
            finish(5);
        }
    }

    private synchronized void finish(int status) {
        // A stop, pause, delete or newer start that happened meanwhile wins, and this thread's
        // result is dropped.
        if (worker != Thread.currentThread() || downloadInfo.status != 3) {
            return;
        }
        if (status == 4) {
            // On success the final size is the bytes actually received, replacing any estimate.
            downloadInfo.size = downloadInfo.progress;
        }
        changeStatus(status);
    }

    private void download() throws IOException {
        File part = new File(dir, MEDIA + PART);
        long have = part.length();
        HttpURLConnection connection = connect(url, have);
        // connect lets 416 through only for a range request, so here the saved part is unusable;
        // it is discarded and the file is fetched whole.
        if (connection.getResponseCode() == 416) {
            // 续传位置无效，重新下载
            connection.disconnect();
            part.delete();
            have = 0;
            connection = connect(url, 0);
        }
        try {
            String path = new URL(url).getPath().toLowerCase();
            String contentType = connection.getContentType();
            if (path.endsWith(".m3u8") || (contentType != null && contentType.toLowerCase().contains("mpegurl"))) {
                downloadPlaylist(url, new String(readAll(connection.getInputStream()), "UTF-8"));
                return;
            }
            // Any status other than 206 means the server ignored the Range header and sent the
            // whole body, so the part file is overwritten, not appended to.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                have = 0;
            }
            long length = connection.getContentLength();
            downloadInfo.progress = have;
            // Content-Length is -1 when unknown, and then size grows in transferred. For example,
            // 4000 bytes held plus 6000 remaining gives a size of 10000.
            downloadInfo.size = length > 0 ? have + length : have;
            copy(connection.getInputStream(), part, have > 0);
        } finally {
            connection.disconnect();
        }
        // The part gets its final name only after a complete copy, and that name is what mediaFile
        // looks for.
        if (!part.renameTo(new File(dir, MEDIA + extension(url)))) {
            throw new IOException("rename failed: " + part);
        }
    }

    private void downloadPlaylist(String address, String text) throws IOException {
        // For a master playlist, the first URI line is resolved against it, and that media
        // playlist replaces the text.
        if (text.contains("#EXT-X-STREAM-INF")) {
            // 多码率列表，取第一个码率
            for (String line : text.split("\r?\n")) {
                if (isUri(line.trim())) {
                    address = new URL(new URL(address), line.trim()).toString();
                    break;
                }
            }
            HttpURLConnection connection = connect(address, 0);
            try {
                text = new String(readAll(connection.getInputStream()), "UTF-8");
            } finally {
                connection.disconnect();
            }
        }
        String[] lines = text.split("\r?\n");
        // total counts every non-comment line as a segment, for the size estimate.
        int total = 0;
        for (String line : lines) {
            if (isUri(line.trim())) {
                total++;
            }
        }
        StringBuilder playlist = new StringBuilder();
        byte[] key = null;
        String keyUri = null;
        int done = 0;
        downloadInfo.progress = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#EXT-X-KEY")) {
                Matcher matcher = KEY_URI.matcher(line);
                if (matcher.find()) {
                    // A key is fetched again only when its URI differs from the last one.
                    if (key == null || !matcher.group(1).equals(keyUri)) {
                        keyUri = matcher.group(1);
                        HttpURLConnection connection = connect(new URL(new URL(address), matcher.group(1)).toString(), 0);
                        try {
                            key = readAll(connection.getInputStream());
                        } finally {
                            connection.disconnect();
                        }
                    }
                    // The key bytes are inlined as a base64 data URI, so the stored playlist needs
                    // no key request.
                    line = line.substring(0, matcher.start()) + "URI=\"data:;base64,"
                            + Base64.encodeToString(key, Base64.NO_WRAP) + "\"" + line.substring(matcher.end());
                }
            } else if (isUri(line)) {
                String name = "seg" + done + ".ts";
                File segment = new File(dir, name);
                // Segments are named by position, so one left by an earlier run is counted, not
                // fetched again. A leftover .part is rewritten from the start.
                if (segment.exists()) {
                    downloadInfo.progress += segment.length();
                } else {
                    File part = new File(dir, name + PART);
                    HttpURLConnection connection = connect(new URL(new URL(address), line).toString(), 0);
                    try {
                        copy(connection.getInputStream(), part, false);
                    } finally {
                        connection.disconnect();
                    }
                    if (!part.renameTo(segment)) {
                        throw new IOException("rename failed: " + part);
                    }
                }
                done++;
                // Scales the average segment so far up to all segments: 3000000 bytes after 2 of
                // 10 gives 15000000.
                downloadInfo.size = downloadInfo.progress * total / done;
                line = "/" + name;
            }
            playlist.append(line).append('\n');
        }
        // Reused segments pass no check, so this keeps a stopped task from writing the playlist.
        checkRunning();
        OutputStream out = new FileOutputStream(new File(dir, PLAYLIST));
        try {
            out.write(playlist.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private static boolean isUri(String line) {
        return line.length() > 0 && !line.startsWith("#");
    }

    private static String extension(String address) {
        String path = address;
        try {
            path = new URL(address).getPath();
        } catch (IOException ignored) {
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // The extension, dot included, must be at most 6 characters: "a.mp4" gives ".mp4", and
        // "a.backup1" gives "". A URL that does not parse is used whole.
        if (dot < 0 || name.length() - dot > 6) {
            return "";
        }
        return name.substring(dot);
    }

    private static HttpURLConnection connect(String address, long from) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        // getResponseCode sends the request. Codes from 400 up are thrown, except 416 on a range
        // request, which download handles.
        int code = connection.getResponseCode();
        if (code >= 400 && !(code == 416 && from > 0)) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + address);
        }
        return connection;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    private void copy(InputStream in, File file, boolean append) throws IOException {
        OutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // The check comes before each write, so a stopped worker leaves without writing
                // the buffer it has just read.
                checkRunning();
                out.write(buffer, 0, n);
                transferred(n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void transferred(int bytes) throws StoppedException {
        downloadInfo.progress += bytes;
        // Raises size when the transfer runs past the known or estimated length.
        if (downloadInfo.size < downloadInfo.progress) {
            downloadInfo.size = downloadInfo.progress;
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastNotify;
        if (elapsed >= NOTIFY_INTERVAL) {
            // Bytes per second over the window: 256000 bytes in 500 ms give 512000.
            downloadInfo.speed = (downloadInfo.progress - lastProgress) * 1000 / elapsed;
            lastNotify = now;
            lastProgress = downloadInfo.progress;
            // The check, save and notify run under the lock, so they cannot interleave with stop,
            // pause or delete.
            synchronized (this) {
                checkRunning();
                saveDb();
                notifyChanged();
            }
        }
    }

    private void checkRunning() throws StoppedException {
        // Fails when this thread is no longer the worker or the status has left running (3).
        if (worker != Thread.currentThread() || downloadInfo.status != 3) {
            throw new StoppedException();
        }
    }

    private synchronized void saveDb() {
        Properties db = new Properties();
        db.setProperty("status", String.valueOf(downloadInfo.status));
        db.setProperty("progress", String.valueOf(downloadInfo.progress));
        db.setProperty("size", String.valueOf(downloadInfo.size));
        try {
            OutputStream out = new FileOutputStream(new File(dir, DB));
            try {
                db.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void notifyChanged() {
        // A copy is posted, so the main-thread listener sees this moment's values while the worker
        // keeps changing them.
        final DownloadInfo snapshot = downloadInfo.copy();
        MAIN.post(() -> listener.onDownloadStatusChanged(snapshot));
    }

    private static void join(Thread thread) {
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the caller goes on without waiting
                // further.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Extends IOException so it passes through methods declared to throw IOException.
     */
    private static final class StoppedException extends IOException {
    }
}
