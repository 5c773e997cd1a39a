/*
 * Logging wrappers that put PRE in front of each tag before passing it to QLog, so tag "Chat" is
 * logged as "TUIKitDemo-Chat".
 */
package com.zalrivan.gart.teacher.chat;

import com.tencent.imsdk.log.QLog;

public class DemoLog extends QLog {
    private static final String PRE = "TUIKitDemo-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    /**
     * Each wrapper calls QLog by name; an unqualified call to the same-signature method would
     * resolve to this class and recurse.
     */
    public static void v(String tag, String msg) {
        QLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        QLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        QLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        QLog.w(mixTag(tag), msg);
    }

    public static void e(String tag, String msg) {
        QLog.e(mixTag(tag), msg);
    }
}
