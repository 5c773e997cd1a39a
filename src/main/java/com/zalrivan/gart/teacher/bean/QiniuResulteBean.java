package com.zalrivan.gart.teacher.bean;

/**
 * Reply of a finished upload: the key the file was stored under.
 */
public class QiniuResulteBean {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
