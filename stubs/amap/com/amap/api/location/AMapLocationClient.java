/*
 * Stand-in for AMap location (com.amap.api.location), an online service: locates on Android's LocationManager (the
 * newest last known fix of the providers the mode allows, else a new fix from the first one enabled) and, when the
 * option asks for it, takes the address from Android's Geocoder, with the city and district codes of PlaceData.
 * Results come on the main thread. Error codes as AMap's: 12 no location permission, 13 no fix (no provider on, or
 * none within 30 s), 4 no address could be had.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.PlaceData;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int ERROR_NO_ADDRESS = 4;
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final long FIX_TIMEOUT = 30000;

    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private final Runnable timeout = () -> fail(ERROR_NO_FIX, "no location fix within " + FIX_TIMEOUT / 1000 + " s");

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(ERROR_NO_PERMISSION, "no location permission");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (fine && option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.retainAll(manager.getAllProviders());
        Location last = null;
        String enabled = null;
        // Only the first enabled provider in the list is followed after the last known fix. GPS
        // comes before network in that list, so in Hight_Accuracy with GPS on, no network fix ever
        // arrives. AMap instead blends satellite and network positioning in that mode.
        for (String provider : providers) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                last = fix;
            }
            if (enabled == null && manager.isProviderEnabled(provider)) {
                enabled = provider;
            }
        }
        if (last != null) {
            deliver(last);
            if (option.onceLocation) {
                return;
            }
        }
        if (enabled == null) {
            if (last == null) {
                fail(ERROR_NO_FIX, "no location provider is on");
            }
            return;
        }
        if (option.onceLocation) {
            manager.requestSingleUpdate(enabled, updates, Looper.getMainLooper());
            handler.postDelayed(timeout, FIX_TIMEOUT);
        } else {
            // No timeout is set in continuous mode, so the listener hears nothing while no fix
            // comes. AMap instead calls back every interval, with an error code when a fix fails.
            manager.requestLocationUpdates(enabled, option.interval, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(int code, String info) {
        handler.post(() -> listener.onLocationChanged(new AMapLocation(code, info)));
    }

    /** The address is looked up when the result is handed over, on the main thread. */
    private void deliver(Location fix) {
        handler.removeCallbacks(timeout);
        handler.post(() -> listener.onLocationChanged(locate(fix)));
    }

    private AMapLocation locate(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress) {
            return location;
        }
        List<Address> found = null;
        try {
            if (Geocoder.isPresent()) {
                found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            }
        } catch (IOException e) {
            Log.w("AMapLocationClient", "geocoder failed", e);
        }
        if (found == null || found.isEmpty()) {
            location.errorCode = ERROR_NO_ADDRESS;
            location.errorInfo = "no address for the fix";
            return location;
        }
        Address address = found.get(0);
        location.province = address.getAdminArea();
        location.city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        location.district = address.getSubLocality();
        location.street = address.getThoroughfare();
        location.streetNum = address.getSubThoroughfare();
        JSONObject city = location.city == null ? null : PlaceData.city(location.city);
        if (city != null) {
            location.cityCode = city.optString("citycode");
            location.adCode = city.optJSONObject("districts").optString(String.valueOf(location.district), city.optString("adcode"));
        }
        return location;
    }
}
