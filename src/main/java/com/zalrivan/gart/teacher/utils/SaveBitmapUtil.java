/*
 * Inserts a bitmap into the system image gallery through MediaStore. The title is the given name,
 * or the current time in milliseconds when the name is empty.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 保存图片到相册
 */
public class SaveBitmapUtil {

    /**
     * @param name 图片名，为空时用当前时间
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        String title = CheckUtil.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
        // insertImage returns the new item's URI string, or null on failure, and that becomes the
        // boolean result.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null) != null;
    }
}
