/*
 * Immutable payload of three ints fixed in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 首页订单数：type 0 线上，1 面授；num 订单数；status 类型栏的 View 可见性
 */
public class HomeRefreshDateEvent {
    private int type;
    private int num;
    private int status;

    public HomeRefreshDateEvent(int type, int num, int status) {
        this.type = type;
        this.num = num;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    /**
     * Despite the "is" prefix, this returns the int status, not a boolean.
     */
    public int isStatus() {
        return status;
    }
}
