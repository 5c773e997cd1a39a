package com.zalrivan.gart.teacher.bean;

/**
 * Body of modifyByTrainees. status 8888 puts the trainee on the blacklist, with remark as the
 * reason, and 1000 takes them off.
 */
public class GoToBlackListQuestBean {

    private String traineesid;
    private int status;
    private String remark;

    public String getTraineesid() {
        return traineesid;
    }

    public void setTraineesid(String traineesid) {
        this.traineesid = traineesid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
