/*
 * Immutable event carrying one int type that decides whether the IM profile is also refreshed.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 刷新我的页面：type 0 同时更新IM资料
 */
public class UserRefreshEvent {
    private int type;

    public UserRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
