/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): its file helpers. */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** Saves the bitmap as a JPEG in the folder dir of the app's cache folder; gives its path, or null on failure. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File file = new File(new File(PathUtils.getInternalAppCachePath(), dir), "picture_" + System.currentTimeMillis() + ".jpg");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG) ? file.getAbsolutePath() : null;
    }

    /** The file path of a file:// Uri; null for any other Uri. */
    public static String getPathFromUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
