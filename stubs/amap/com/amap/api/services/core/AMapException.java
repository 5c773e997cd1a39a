/* Stand-in for AMap search (com.amap.api.services), an online service: its result codes. */
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
