/*
 * Measures and clears the app's internal cache directory, and the external one too when external
 * storage is mounted. Both walks are recursive: getFolderSize adds up file lengths through all
 * subdirectories, and deleteDirContent empties each child before deleting it while keeping the top
 * directory. The byte total is formatted in units of 1024 with two decimals.
 */
package com.lp.libcomm.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external), which also hold the
 * image cache.
 */
public class DataCleanManager {

    /**
     * Total size of the cache directories, e.g. "0.00KB", "12.34MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDirContent(child);
            // A directory can be removed only once it is empty, so its content goes first; a
            // failed delete is ignored.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Example: 1,572,864 bytes is 1536 KB, which is not under 1024, so it becomes 1.5 MB and
        // prints as "1.50MB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return scale(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return scale(megaByte) + "MB";
        }
        return scale(megaByte / 1024) + "GB";
    }

    private static String scale(double value) {
        // Half-up rounding to two places, and toPlainString keeps the trailing zeros, so 0 bytes
        // prints "0.00KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
