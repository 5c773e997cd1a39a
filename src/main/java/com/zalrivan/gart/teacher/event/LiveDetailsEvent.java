/*
 * Immutable event carrying one String follow state, set once and read back through getType.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 关注状态变化，type 为关注状态
 */
public class LiveDetailsEvent {
    private String type;

    public LiveDetailsEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
