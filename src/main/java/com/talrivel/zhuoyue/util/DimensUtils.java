/*
 * Converts dp to pixels.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensUtils {

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5
        // px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
