/*
 * Immutable event carrying one chosen video address string, set once in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 选中的视频素材地址
 */
public class RefreshVideoEvent {
    private String video;

    public RefreshVideoEvent(String video) {
        this.video = video;
    }

    public String getVideo() {
        return video;
    }
}
