/*
 * Reports connectivity from the system's active network.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network reads as not connected in both checks below.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** 是否有可用网络 */
    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** 当前是否使用移动网络 */
    public static boolean isMobileByType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only a connected cellular network counts; Wi-Fi, Ethernet or no network returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
