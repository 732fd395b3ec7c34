/*
 * Keeps one process-wide connection to MyDownLoadService. The first getInstance starts and binds
 * the service through the application context. The binder arrives later in onServiceConnected, so
 * getDownloadService returns null until then. stopService unbinds, stops the service and clears
 * the singleton under the same lock as getInstance, so the next call starts a fresh service.
 */
package com.talrivel.zhuoyue.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrivel.zhuoyue.course96k.service.MyDownLoadService;
import com.talrivel.zhuoyue.service.ImplDownloadService;

/**
 * 启动并绑定下载服务 MyDownLoadService，全局一份
 */
public class DownloadBinder {

    private static DownloadBinder instance;

    private final Context context;
    private ImplDownloadService downloadService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the service's binder to be an ImplDownloadService.
            downloadService = (ImplDownloadService) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadService = null;
        }
    };

    private DownloadBinder(Context context) {
        this.context = context.getApplicationContext();
        Intent intent = new Intent(this.context, MyDownLoadService.class);
        // Starting the service, and not only binding to it, keeps it alive without bound clients
        // until it is stopped.
        this.context.startService(intent);
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static synchronized DownloadBinder getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadBinder(context);
        }
        return instance;
    }

    /** 下载服务；绑定完成前为 null */
    public ImplDownloadService getDownloadService() {
        return downloadService;
    }

    /** 解绑并停止下载服务，下次 getInstance 时重新启动 */
    public void stopService() {
        synchronized (DownloadBinder.class) {
            context.unbindService(connection);
            context.stopService(new Intent(context, MyDownLoadService.class));
            downloadService = null;
            instance = null;
        }
    }
}
