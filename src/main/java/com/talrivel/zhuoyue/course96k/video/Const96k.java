/*
 * Resolves the download directory once, when the class initializes, which needs the application
 * context by then. It prefers the app-specific external "download" folder and falls back to a
 * "download" folder in internal file storage when getExternalFilesDir returns null, as it does
 * when external storage is unavailable. The result ends with a separator, for example
 * ".../download/".
 */
package com.talrivel.zhuoyue.course96k.video;

import android.content.Context;

import com.talrivel.zhuoyue.app.DemoApplication;

import java.io.File;

/**
 * 96k 音视频下载与本地播放的常量
 */
public final class Const96k {
    //下载目录，以 / 结尾，下载任务的文件夹直接拼在后面
    public static final String DOWNLOAD_PATH = downloadPath();

    private Const96k() {
    }

    private static String downloadPath() {
        Context context = DemoApplication.getAppContext();
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
