/*
 * JSON envelope with no setters. If "code" is absent it stays 0, which is not SUCCESS, so
 * ResponseHande treats the response as an error.
 */
package com.zalrivan.gart.teacher.net.response;

/**
 * 接口返回的外层：code 1 成功，其它为错误码（message 为说明）；data 为业务数据，systemtime 为服务器时间
 */
public class HttpResponse<T> {
    private int code;
    private String message;
    private T data;
    private long systemtime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getSystemtime() {
        return systemtime;
    }
}
