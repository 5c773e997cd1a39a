/*
 * Immutable payload for one picked time slot, with all three values fixed in the constructor.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 选中的预约时间：code 时间段编码，time 时间段，fragmentCode 所在日期页的日期（时间戳）
 */
public class SelectTimeEventBean {
    private Integer code;
    private String time;
    /**
     * This is a String even though it holds a timestamp, so parse it before doing date arithmetic.
     */
    private String fragmentCode;

    public SelectTimeEventBean(Integer code, String time, String fragmentCode) {
        this.code = code;
        this.time = time;
        this.fragmentCode = fragmentCode;
    }

    public String getTime() {
        return time;
    }

    public String getFragmentCode() {
        return fragmentCode;
    }
}
