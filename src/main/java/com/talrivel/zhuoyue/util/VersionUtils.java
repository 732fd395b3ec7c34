/*
 * Reads this app's version name and turns a version name into an integer by keeping only its
 * digits.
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

    /** 版本名去掉非数字后的数值，如 "1.2.3" -> 123，用于比较新旧 */
    public static int getVersionNum(String versionName) {
        String digits = versionName == null ? "" : versionName.replaceAll("\\D", "");
        // A name with no digits gives 0; a digit run beyond int range makes parseInt throw
        // NumberFormatException.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
