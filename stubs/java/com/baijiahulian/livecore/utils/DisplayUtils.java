// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.utils.DisplayUtils (SDK not served).
package com.baijiahulian.livecore.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
