/*
 * Decides whether a server version string is newer than the installed one. Both strings are split
 * on dots, and each segment's leading digits are compared as integers from left to right; the
 * first segment that differs decides the result, and equal versions give false. toNumber keeps
 * non-numeric segments from throwing, and callers share one lazily created instance.
 */
package com.zalrivan.gart.teacher.utils;

/**
 * 版本号比较
 */
public class AppVersionComparedUtils {
    private static AppVersionComparedUtils appVersionComparedUtils;

    public static AppVersionComparedUtils getInstance() {
        if (appVersionComparedUtils == null) {
            appVersionComparedUtils = new AppVersionComparedUtils();
        }
        return appVersionComparedUtils;
    }

    /**
     * 服务器版本是否比本地新。按 "." 分段逐段比数字，缺的段当作0，如 1.2.10 比 1.2.9 新，1.2 与 1.2.0 相同。
     * 服务器版本为空时不算新版本。
     */
    public boolean compareVersion(String current, String server) {
        if (CheckUtil.isEmpty(server)) {
            return false;
        }
        String[] currents = CheckUtil.isEmpty(current) ? new String[0] : current.split("\\.");
        String[] servers = server.split("\\.");
        int length = Math.max(currents.length, servers.length);
        for (int i = 0; i < length; i++) {
            int c = i < currents.length ? toNumber(currents[i]) : 0;
            int s = i < servers.length ? toNumber(servers[i]) : 0;
            if (s != c) {
                // Example: current 2.0 and server 1.9.9 differ in the first segment, 1 against 2,
                // so false is returned without reading the later segments.
                return s > c;
            }
        }
        return false;
    }

    /**
     * 只取这一段开头的数字，如 "3-beta" 为 3，没有数字为 0
     */
    private int toNumber(String part) {
        int number = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            number = number * 10 + (part.charAt(i) - '0');
        }
        return number;
    }
}
