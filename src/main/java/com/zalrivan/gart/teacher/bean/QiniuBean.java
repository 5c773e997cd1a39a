package com.zalrivan.gart.teacher.bean;

/**
 * Upload policy from the storage service: the key to store under and the upload token.
 */
public class QiniuBean {

    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
