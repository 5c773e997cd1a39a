/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the video of a video message (file, type, size, duration and
 * snapshot file). Nothing is uploaded, so its URL is the local file.
 */
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMVideoElem {
    private final String videoPath;
    private final String videoType;
    private final int videoSize;
    private final int duration;
    private final String snapshotPath;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.videoSize = (int) new File(videoPath).length();
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.success(callback, videoPath);
    }

    @Override
    public String toString() {
        return "V2TIMVideoElem{" + videoPath + ", " + videoType + ", " + videoSize + " bytes, " + duration + " s, snapshot "
                + snapshotPath + "}";
    }
}
