package com.zalrivan.gart.teacher.bean;

/**
 * Body of createCustomerDevice: the push client id and the device type (1001 for this app).
 */
public class GetuiDeviceQuestBean {

    private String deviceid;
    private int deivcetype;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public int getDeivcetype() {
        return deivcetype;
    }

    public void setDeivcetype(int deivcetype) {
        this.deivcetype = deivcetype;
    }
}
