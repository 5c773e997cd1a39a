/*
 * Classifies a file path as picture, GIF, video or audio only by the text after its last dot,
 * compared without regard to case; file contents are never read. gif is not in the picture list,
 * so a .gif path is reported only by isGif.
 */
package com.zalrivan.gart.teacher.utils;

import androidx.annotation.NonNull;

public class MediaTypeUtils {
    public static boolean isPictrue(String path) {

        // With no dot, lastIndexOf returns -1, so the whole path is compared: "photo.JPG" matches,
        // and a bare "png" also counts as a picture. A null path throws NullPointerException.
        String extender = path.substring(path.lastIndexOf(".") + 1);
        return "jpg".equalsIgnoreCase(extender) || "jpeg".equalsIgnoreCase(extender) || "png".equalsIgnoreCase(extender) || "svg".equalsIgnoreCase(extender) || "webp".equalsIgnoreCase(extender) || "bmp".equalsIgnoreCase(extender);

    }

    public static boolean isGif(String path) {

        String extender = path.substring(path.lastIndexOf(".") + 1);
        if ("gif".equalsIgnoreCase(extender)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isVideo(@NonNull String path) {

        String extender = path.substring(path.lastIndexOf(".") + 1);
        // The list also holds stream and playlist types such as ts and m3u8, so an HLS playlist
        // path counts as video.
        return "mp4".equalsIgnoreCase(extender) || "3gp".equalsIgnoreCase(extender) || "wmv".equalsIgnoreCase(extender) || "ts".equalsIgnoreCase(extender) || "rmvb".equalsIgnoreCase(extender) || "mov".equalsIgnoreCase(extender) || "m4v".equalsIgnoreCase(extender) || "avi".equalsIgnoreCase(extender) || "m3u8".equalsIgnoreCase(extender) || "3gpp".equalsIgnoreCase(extender) || "3gpp2".equalsIgnoreCase(extender) || "mkv".equalsIgnoreCase(extender) || "flv".equalsIgnoreCase(extender) || "divx".equalsIgnoreCase(extender) || "f4v".equalsIgnoreCase(extender) || "rm".equalsIgnoreCase(extender) || "asf".equalsIgnoreCase(extender) || "ram".equalsIgnoreCase(extender) || "mpg".equalsIgnoreCase(extender) || "v8".equalsIgnoreCase(extender) || "swf".equalsIgnoreCase(extender) || "m2v".equalsIgnoreCase(extender) || "asx".equalsIgnoreCase(extender) || "ra".equalsIgnoreCase(extender) || "ndivx".equalsIgnoreCase(extender) || "xvid".equalsIgnoreCase(extender);

    }

    public static boolean isAudia(String path) {

        String extender = path.substring(path.lastIndexOf(".") + 1);
        // m4a is classed as audio here, while mp4 and m4v are classed as video by isVideo.
        return "mp3".equalsIgnoreCase(extender) || "ogg".equalsIgnoreCase(extender) || "wav".equalsIgnoreCase(extender) || "ape".equalsIgnoreCase(extender) || "cda".equalsIgnoreCase(extender) || "au".equalsIgnoreCase(extender) || "midi".equalsIgnoreCase(extender) || "mac".equalsIgnoreCase(extender) || "aac".equalsIgnoreCase(extender) || "m4a".equalsIgnoreCase(extender);

    }
}
