/*
 * Immutable payload of four service-state values fixed in the constructor: three String flags and
 * the int auditingStatus.
 */
package com.zalrivan.gart.teacher.event;

/**
 * 用户数据刷新后的服务状态
 */
public class SetServiceEvent {
    private String auditingflag;
    private int auditingStatus;
    private String schedulingflag;
    private String schedulingfaceflag;

    public SetServiceEvent(String auditingflag, int auditingStatus, String schedulingflag, String schedulingfaceflag) {
        this.auditingflag = auditingflag;
        this.auditingStatus = auditingStatus;
        this.schedulingflag = schedulingflag;
        this.schedulingfaceflag = schedulingfaceflag;
    }
}
