/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the sound of a sound message (file, duration in seconds).
 * Nothing is uploaded, so its URL is the local file.
 */
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.success(callback, path);
    }
}
