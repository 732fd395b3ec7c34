/*
 * Deletes a path depth-first: a folder's children go before the folder itself, and a failed delete
 * is skipped silently.
 */
package com.calvelia.sdk;

import java.io.File;

/**
 * 删除文件或整个文件夹。
 */
final class FileDeleter {

    private FileDeleter() {
    }

    static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
