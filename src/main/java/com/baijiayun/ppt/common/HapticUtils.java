// The PPT part's HapticUtils: a short vibration through the device's Vibrator.
package com.baijiayun.ppt.common;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class HapticUtils {

    public static void vibrate(Activity activity, long millis) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
