/*
 * Holds eight distinct int codes, 1 through 8, for a message type field; the private constructor
 * keeps the class from being instantiated elsewhere. These numbers differ from
 * OwnDownloadInfo.status, where 2 means waiting and 8 paused, so the two sets must not be mixed.
 */
package com.talrivel.zhuoyue.course96k.Message;

/**
 * 下载服务发出的 DownloadMessage.type
 */
public final class Cons {
    //该资源已在下载列表中
    public static final int HASDOWNLOAD = 1;
    //加入下载成功
    public static final int ADD_DOWNLOAD_SUCCESS = 2;
    //等待下载
    public static final int WAIT_DOWNLOAD = 3;
    //下载进度更新
    public static final int UPDATE_DOWNLOAD_PROGRESS = 4;
    //暂停下载
    public static final int PAUSE_DOWNLOAD = 5;
    //下载完成
    public static final int DOWNLOAD_FINISH = 6;
    //下载出错
    public static final int DOWNLOAD_ERROR = 7;
    //下载已删除
    public static final int DOWNLOAD_DELETE = 8;

    private Cons() {
    }
}
