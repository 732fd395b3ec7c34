/*
 * Measures and clears cache directories and formats byte counts; measuring is delegated to
 * StorageUtils.
 */
package com.talrivel.zhuoyue.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存文件夹大小与清理
 */
public class FileUtil {

    /** 文件或文件夹的总字节数 */
    public static long getFolderSize(File file) {
        return StorageUtils.getFolderSize(file);
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param deleteThisPath 是否连同该文件夹本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        // listFiles can return null on an I/O error, so a null array just skips the recursion.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children are always removed along with their own subfolders, whatever
                // deleteThisPath says.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        // A plain file path is deleted even when deleteThisPath is false; only a top directory is
        // kept. delete() results are ignored, so a file that cannot be removed stays without
        // notice.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /** 带单位的大小，如 "1.50MB" */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // 1536 bytes gives "1.50KB". 1024*1024*1024 still fits in int, so the GB threshold does
        // not overflow, and anything larger is shown in GB.
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
