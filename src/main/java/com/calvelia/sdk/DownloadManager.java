/*
 * Keeps one Downloader per task id in a static map, rebuilds that map from a download directory at
 * startup, and then forwards commands to tasks by id. init does the disk work off the main thread:
 * it creates the directory, clears the map, and recreates a Downloader for each subfolder that
 * holds a "db" entry. Only when that succeeds does isInitialized become true; until then the
 * id-based calls return null or do nothing. Most public methods lock on the class object while
 * touching the shared map and listener. Each Downloader reports to a wrapper listener that drops
 * the task on status 7 and then forwards to the global listener.
 */
package com.calvelia.sdk;

import android.os.AsyncTask;

import java.io.File;
import java.net.URLDecoder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理器。每个下载任务一定要有一个唯一键值对应。
 */
public final class DownloadManager {
    /**
     * Package-visible and assigned by init before the background load starts, so the load reads
     * the new directory.
     */
    static String downloadDir = "";
    /**
     * Keys are the ids built in newDownloader, in the form "url.urlType.algorithm".
     */
    private static HashMap<String, Downloader> downloaders = new HashMap<>();
    private static OnDownloadStatusChangedListener onDownloadStatusChangedListener = null;
    /**
     * Set only in onPostExecute after a load with no error, so a failed init can be retried.
     */
    private static boolean isInitialized = false;

    private DownloadManager() {
    }

    public static void init(String dir, final OnDownloaderInitCompleteListener onDownloaderInitCompleteListener) {
        synchronized (DownloadManager.class) {
            // A repeat call after a successful init reports completion at once and does not read
            // the disk again.
            if (isInitialized) {
                if (null != onDownloaderInitCompleteListener) {
                    onDownloaderInitCompleteListener.onComplete();
                }

                return;
            }

            downloadDir = dir;

            // Directory creation and scanning run in doInBackground; the result is handled in
            // onPostExecute, which AsyncTask runs on the main thread.
            new AsyncTask<Void, Void, Exception>() {
                @Override
                protected Exception doInBackground(Void... params) {
                    try {
                        // Clearing first means a retry after a failed load does not keep entries
                        // from the earlier attempt.
                        downloaders.clear();

                        // 初始化加载已有资源
                        mkdirs(downloadDir);
                        load(downloadDir);

                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();

                        return e;
                    }
                }

                @Override
                protected void onPostExecute(Exception result) {
                    if (null == result) {
                        isInitialized = true;

                        if (null != onDownloaderInitCompleteListener) {
                            onDownloaderInitCompleteListener.onComplete();
                        }
                    } else {
                        // isInitialized stays false, so the id-based methods keep rejecting calls
                        // until an init succeeds.
                        if (null != onDownloaderInitCompleteListener) {
                            onDownloaderInitCompleteListener.onError(result);
                        }
                    }
                }
            }.execute();
        }
    }

    public static void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        synchronized (DownloadManager.class) {
            onDownloadStatusChangedListener = listener;
        }
    }

    public static DownloadInfo getDownloadInfo(String name) {
        synchronized (DownloadManager.class) {
            if (isInitialized) {
                if (downloaders.containsKey(name)) {
                    return downloaders.get(name).downloadInfo;
                }
            }

            return null;
        }
    }

    /**
     * Returns the task id, or null before init. For a urlType outside 1..3, newDownloader returns
     * null, the getId chain throws, and the catch turns that into null. Adding the same url, type
     * and algorithm again returns the existing id.
     */
    public static String add(String url, int urlType, int algorithm) {
        synchronized (DownloadManager.class) {
            if (isInitialized) {
                try {
                    return newDownloader(url, urlType, algorithm).downloadInfo.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    public static void delete(String id) {
        synchronized (DownloadManager.class) {
            if (isInitialized) {
                if (downloaders.containsKey(id)) {
                    downloaders.get(id).delete();
                }
            }
        }
    }

    public static void start(String id) {
        synchronized (DownloadManager.class) {
            if (isInitialized) {
                if (downloaders.containsKey(id)) {
                    downloaders.get(id).start();
                }
            }
        }
    }

    public static void stop(String id) {
        synchronized (DownloadManager.class) {
            if (isInitialized) {
                if (downloaders.containsKey(id)) {
                    downloaders.get(id).stop();
                }
            }
        }
    }

    private static Downloader newDownloader(String url, int urlType, int algorithm) {
        // Only url types 1, 2 and 3 are accepted; callers must handle the null result.
        if (urlType < 1 || urlType > 3) {
            return null;
        }

        final String id = String.format("%s.%d.%d", url, urlType, algorithm);
        if (!downloaders.containsKey(id)) {
            downloaders.put(id, new Downloader(url, urlType, algorithm, new OnDownloadStatusChangedListener() {
                @Override
                public void onDownloadStatusChanged(DownloadInfo downloadInfo) {
                    // The entry is removed before the global listener runs, so a lookup by this id
                    // after status 7 finds nothing.
                    if (downloadInfo.getStatus() == 7) {
                        downloaders.remove(id);
                    }

                    if (null != onDownloadStatusChangedListener) {
                        onDownloadStatusChangedListener.onDownloadStatusChanged(downloadInfo);
                    }

                    switch (downloadInfo.getStatus()) {
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                        case 8:
                            break;
                        case 9:
                            break;
                    }
                }
            }));
        }

        return downloaders.get(id);
    }

    private static void load(String dir) {
        // listFiles returns null when the path cannot be listed; the loop then throws, and init
        // reports the error through onError.
        File[] files = new File(dir).listFiles();
        for (File file : files) {
            // Only subdirectories that contain a "db" entry are kept; every other file or folder
            // in the download directory is deleted.
            if (file.isDirectory() && new File(file.getAbsolutePath() + "/db").exists()) {
                try {
                    String[] param = file.getName().split("\\.");
                    // Folder names that do not split into exactly three dot-separated parts are
                    // skipped and left on disk.
                    if (param.length == 3) {
                        // 文件夹名中的 url 经 Downloader 转义(见 Downloader.folderName)，还原后才是任务 Id 中的 url
                        newDownloader(URLDecoder.decode(param[0], "UTF-8"), Integer.parseInt(param[1]), Integer.parseInt(param[2])).load();
                    }
                } catch (Exception e) {
                    // A bad number, an unsupported urlType or a failing load affects only this
                    // folder; the scan goes on with the others.
                    e.printStackTrace();
                }
            } else {
                FileDeleter.delete(file.getAbsolutePath());
            }
        }
    }

    /**
     * Throws when the path cannot be created or already exists as a plain file; init then reports
     * the exception through onError.
     */
    private static void mkdirs(String path) throws Exception {
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new InvalidParameterException();
            }
        } else if (!dir.isDirectory()) {
            throw new InvalidParameterException();
        }
    }

    public static List<DownloadInfo> listDownloadInfo() {
        List<DownloadInfo> result;

        synchronized (DownloadManager.class) {
            // The caller gets a new list built under the lock, so later changes to the map do not
            // change it; the DownloadInfo objects themselves are shared.
            result = new ArrayList<>();

            for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
                result.add(entry.getValue().downloadInfo);
            }
        }

        return result;
    }

    public static void resumeAll() {
        for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
            Downloader downloader = entry.getValue();
            // Only tasks with status 2 or 8 are restarted; tasks in any other status are left as
            // they are.
            switch (downloader.downloadInfo.getStatus()) {
                case 2:
                case 8:
                    downloader.start();
                    break;
            }
        }
    }

    public static void pauseAll() {
        synchronized (DownloadManager.class) {
            for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
                // pause is called on every registered task, whatever its current status.
                entry.getValue().pause();
            }
        }
    }

    public interface OnDownloadStatusChangedListener {
        void onDownloadStatusChanged(DownloadInfo downloadInfo);
    }

    public interface OnDownloaderInitCompleteListener {
        void onComplete();

        void onError(Exception e);
    }
}
