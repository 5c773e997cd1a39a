/* Stand-in for AMap location (com.amap.api.location), an online service: the listener of location results. */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
