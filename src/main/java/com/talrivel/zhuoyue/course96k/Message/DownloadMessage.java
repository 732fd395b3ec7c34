package com.talrivel.zhuoyue.course96k.Message;

import com.calvelia.sdk.DownloadInfo;

/**
 * 下载服务通过 EventBus 发出的下载状态消息
 */
public class DownloadMessage {
    //消息类型，见 Cons
    public int type;
    //删除时为被删除的下载任务
    public DownloadInfo downloadInfo;
}
