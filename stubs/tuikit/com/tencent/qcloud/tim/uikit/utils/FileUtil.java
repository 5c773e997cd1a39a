/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): its file helpers. */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Saves the bitmap as a JPEG in the folder dir of the app's cache folder; gives its path, or null on failure. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(System.getProperty("java.io.tmpdir"), dir);
        folder.mkdirs();
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("FileUtil", "saveBitmap failed", e);
            return null;
        }
    }

    /** The file path of a file:// Uri; null for any other Uri. */
    public static String getPathFromUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
