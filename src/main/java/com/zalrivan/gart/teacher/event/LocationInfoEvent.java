/*
 * Immutable result of one location attempt, with all three values fixed in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 定位结果：status 为发起定位时带的值，success 是否定位成功，city 城市（失败时为提示文字）
 */
public class LocationInfoEvent {
    private int status;
    private boolean success;
    /**
     * city holds either a place name or a message, so read isSuccess before treating it as a city.
     */
    private String city;

    public LocationInfoEvent(int status, boolean success, String city) {
        this.status = status;
        this.success = success;
        this.city = city;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCity() {
        return city;
    }
}
