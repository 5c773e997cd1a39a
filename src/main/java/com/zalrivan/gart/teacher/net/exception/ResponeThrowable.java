package com.zalrivan.gart.teacher.net.exception;

/**
 * 请求失败：code 为接口的错误码或HTTP状态码，网络和解析错误为 UNKNOWN；message 为要提示的文字
 */
public class ResponeThrowable extends Exception {
    /**
     * -1 marks failures that have no server or HTTP code: network and parse errors.
     */
    public static final int UNKNOWN = -1;
    private int code;

    public ResponeThrowable(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Keeps the original exception as the cause so it still appears in stack traces.
     */
    public ResponeThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
