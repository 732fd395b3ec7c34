/*
 * Makes a short Snackbar tinted by type and returns it without showing it, so the caller must call
 * show().
 */
package com.talrivel.zhuoyue.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 短时 Snackbar，按类型着色：1 信息 (蓝)，2 确认 (绿)，3 警告 (橙)，4 错误 (红)
 */
public class SnackbarUtil {

    public static Snackbar ShortSnackbar(View view, String message, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        int[] colors = {0xff2196f3, 0xff4caf50, 0xffffc107, 0xfff44336};
        // Types outside 1 to 4 fall back to the first color; for example, type 3 picks colors[2].
        snackbar.getView().setBackgroundColor(colors[type >= 1 && type <= 4 ? type - 1 : 0]);
        return snackbar;
    }
}
