/*
 * Measures free external storage, totals file sizes recursively and formats byte counts in
 * 1024-based units.
 */
package com.talrivel.zhuoyue.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * 存储空间
 */
public class StorageUtils {

    /** 外部存储的可用字节数 */
    public static long checkStorage() {
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.exists()) {
            // A null or missing root reports 0 free bytes.
            return 0;
        }
        StatFs statFs = new StatFs(root.getPath());
        return statFs.getAvailableBytes();
    }

    /** 文件或文件夹的总字节数 */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory that cannot be read, and such a directory then
        // adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 带单位的大小，如 "1.5 GB"、"20.3 MB" */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        // Units step by 1024 with one decimal place: 1572864 gives 1.5 MB and 1023 stays 1023 B.
        // The default locale may print a comma as the decimal separator.
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.1f KB", (float) size / kb);
        }
        return size + " B";
    }
}
