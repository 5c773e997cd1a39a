/*
 * Computes the great-circle distance between two points with the haversine formula, on a sphere
 * with the radius given below. It returns whole meters, or kilometers as text.
 */
package com.zalrivan.gart.teacher.utils;

import java.util.Locale;

/**
 * 两点间的直线距离。参数顺序：第一点经度、纬度，第二点经度、纬度
 */
public class GetDistanceUtils {
    private static final double EARTH_RADIUS = 6378137; // 地球半径，单位米

    /**
     * 距离，单位米，取整
     */
    public static double getDistanceMeter(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // s is the central angle in radians. For example, two points one degree of latitude apart
        // give s ≈ 0.017453, which times the radius rounds to 111319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return Math.round(s * EARTH_RADIUS);
    }

    /**
     * 距离，单位千米，保留一位小数，如 "12.3"
     */
    public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Locale.US keeps a dot as the decimal sign whatever the device locale is.
        return String.format(Locale.US, "%.1f", getDistanceMeter(lng1, lat1, lng2, lat2) / 1000);
    }
}
