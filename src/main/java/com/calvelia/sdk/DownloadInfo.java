/*
 * Holds one download's id and its live counters, which other threads read; copy() hands out a
 * separate object that later updates to this one do not change.
 */
package com.calvelia.sdk;

/**
 * 下载任务的状态快照。
 * 状态：2等待 3下载中 4完成 5出错 6停止 7删除 8暂停
 */
public final class DownloadInfo {
    final String id;
    /**
     * Volatile so a reader on another thread sees each new value; the status numbers are the ones
     * listed above.
     */
    volatile int status;
    volatile long progress;
    volatile long size;
    volatile long speed;

    DownloadInfo(String id) {
        this.id = id;
    }

    DownloadInfo copy() {
        DownloadInfo info = new DownloadInfo(id);
        info.status = status;
        info.progress = progress;
        info.size = size;
        info.speed = speed;
        return info;
    }

    /** 任务 Id：url.类型.算法 */
    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /** 已下载的字节数 */
    public long getProgress() {
        return progress;
    }

    /** 总字节数(HLS 未下完时为估算值) */
    public long getSize() {
        return size;
    }

    /** 下载速度，字节/秒 */
    public long getSpeed() {
        return speed;
    }
}
