/*
 * Measures and empties two cache directories: the app's internal cache dir and the external cache
 * dir, which is included only when external storage reports mounted. The byte total becomes a
 * short text with two decimals, in the largest unit that is still at least 1.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.math.BigDecimal;

/**
 * 缓存：app内部缓存目录和外部存储上的缓存目录
 */
public class CacheUtils {

    /**
     * 缓存大小，如 "0K"、"12.35KB"、"1.20MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = FileUtils.getLength(context.getCacheDir());
        // The mount check leaves the external cache out of both the size total and the clearing
        // when storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += FileUtils.getLength(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }

    /**
     * The size is divided by 1024 at each step. For example, 1,572,864 bytes gives 1536 KB and
     * then 1.5 MB, which is under 1 GB, so the result is "1.50MB". Anything below 1024 bytes shows
     * "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
