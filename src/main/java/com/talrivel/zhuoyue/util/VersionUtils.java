/*
 * Reads this app's version name and turns version names into integers that compare in version
 * order.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号
 */
public class VersionUtils {

    /** 本应用的 versionName，取不到时为 "" */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 版本名前三段各取三位的数值，如 "1.2.3" -> 1002003、"1.10" -> 1010000，超过 999 的段按 999 计，用于比较新旧 */
    public static int getVersionNum(String versionName) {
        String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        int num = 0;
        for (int i = 0; i < 3; i++) {
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            // Each part keeps only its digits, with three decimal places per part: "2.1a.1234"
            // gives 2, 1 and 999, so 2001999. Null or "" gives 0, and the largest result,
            // 999999999, fits in an int.
            num = num * 1000 + (digits.isEmpty() ? 0 : digits.length() > 3 ? 999 : Integer.parseInt(digits));
        }
        return num;
    }
}
