/*
 * Captures two int values at construction and offers no method to read or change them.
 */
package com.zalrivan.gart.teacher.bean;

public class SavePushQuestBean {
    private int pushstatus;
    private int pushsettype;

    public SavePushQuestBean(int pushstatus, int pushsettype) {
        this.pushstatus = pushstatus;
        this.pushsettype = pushsettype;
    }
}
