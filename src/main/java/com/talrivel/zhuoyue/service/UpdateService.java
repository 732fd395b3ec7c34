/*
 * Downloads a new APK from the "downloadUrl" extra into app storage on an RxJava IO thread, then
 * on the main thread opens the system installer for it through a FileProvider URI and stops the
 * service. The disposable field marks a running download: while it is set, later start requests
 * return at once, and onDestroy disposes it so that stopping the service also cancels the
 * transfer.
 */
package com.talrivel.zhuoyue.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.util.RetrofitUtil;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包 (extra "downloadUrl")，下载完成后打开安装界面
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    private static final String APK_NAME = "update.apk";

    private Disposable disposable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        // Checked before the URL, so a repeated start during a download neither restarts the
        // download nor stops the service.
        if (disposable != null) {   // 已在下载
            return START_NOT_STICKY;
        }
        if (TextUtils.isEmpty(url)) {
            // stopSelf(startId) stops only when no later start request has arrived.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtil.showShort("正在下载新版本...");
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used instead.
        final File apk = new File(dir != null ? dir : getFilesDir(), APK_NAME);
        disposable = RetrofitUtil.getDemoApi().downloadApk(url)
                .subscribeOn(Schedulers.io())
                .map(body -> save(body, apk))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    install(file);
                    // stopSelf() without an id ends the service regardless of later starts, which
                    // runs onDestroy.
                    stopSelf();
                }, throwable -> {
                    Log.e(TAG, "下载新版本失败: " + throwable.getMessage());
                    ToastUtil.showShort("下载新版本失败");
                    stopSelf();
                });
        return START_NOT_STICKY;
    }

    private static File save(ResponseBody body, File apk) throws Exception {
        apk.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // The body is closed in finally as well as through its stream, so it is released even
            // when the copy fails.
            body.close();
        }
        return apk;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Required because the installer activity is started from a Service rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
