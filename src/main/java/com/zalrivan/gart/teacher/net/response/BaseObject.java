/*
 * Lazily created shared instance holding one content object, created on the first getInstance
 * call.
 */
package com.zalrivan.gart.teacher.net.response;

/**
 * 当前请求的参数对象，请求前设置，发送的请求体不变
 */
public class BaseObject<T> {
    private static BaseObject baseObject;
    private T content;

    private BaseObject() {
    }

    public static BaseObject getInstance() {
        if (baseObject == null) {
            baseObject = new BaseObject();
        }
        return baseObject;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
