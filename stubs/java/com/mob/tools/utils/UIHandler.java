// Stand-in for MobTools com.mob.tools.utils.UIHandler (MobSDK not served).
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    /** Hands msg to callback on the main thread. */
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return MAIN.post(() -> callback.handleMessage(msg));
    }
}
