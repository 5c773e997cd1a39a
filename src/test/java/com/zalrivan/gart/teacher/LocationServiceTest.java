/*
 * Tests the one-shot location the city list asks for. Opening SelectCityActivity must start
 * LocationService with status 1. The test creates the service from that intent and runs
 * onStartCommand itself, then gives the service's geocoder the addresses it should return. One
 * case provides a GPS fix and a Hangzhou address and expects the city on screen and in
 * AppDataManager, with the service stopped afterwards. The other disables both providers and
 * expects the failure text. Each test logs in and grants location permissions first.
 */
package com.zalrivan.gart.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.service.LocationService;
import com.zalrivan.gart.teacher.ui.home.face.SelectCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The one-shot location the city list asks for: the service finds the city and tells the screen. */
public class LocationServiceTest extends JobTest {

    /**
     * Set by openCitiesAndLocate, so locatedCity works only after it.
     */
    private Activity cities;

    @Before
    public void loggedInWithLocationAllowed() {
        login();
        // the extra-commands one is a normal permission, granted with the install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /**
     * Opens the city list, which starts the location service; the service is run as Android would, and the
     * device's geocoder knows these addresses.
     */
    private void openCitiesAndLocate(Address... addresses) {
        cities = open(SelectCityActivity.class, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("status", 0));
        // Robolectric records the start request without running it, so the service is created here
        // and started with startId 1.
        LocationService service = Robolectric.buildService(LocationService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        // The geocoder is read from the service's location client once the start command has run;
        // with no addresses its list is empty.
        shadowOf(geocoder(service.mlocationClient)).setFromLocation(Arrays.asList(addresses));
    }

    private String locatedCity() {
        // The list is laid out first so the views it binds on layout exist before the city text is
        // read.
        layout(cities.findViewById(R.id.rv_city));
        return text(cities, R.id.tv_city_name);
    }

    @Test
    public void aFixGivesTheCity() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        // The fix is stamped with the current time so it counts as a recent last-known location.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setLatitude(30.2741);
        address.setLongitude(120.1551);

        openCitiesAndLocate(address);
        // The city arrives asynchronously, so the looper runs until the screen shows it.
        waitUntil(() -> "杭州市".equals(locatedCity()));
        assertEquals("杭州市", AppDataManager.getLocationInfo().getCity());
        // Doubles are compared within 1e-6 of the fix's latitude.
        assertEquals(30.2741, AppDataManager.getLocationInfo().getLatitude(), 1e-6);
        // located once: the screen stops the service
        assertEquals(LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void noFixIsToldAsFailed() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS and network providers both off, no fix can be found.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // No addresses are given, so the geocoder has nothing to return.
        openCitiesAndLocate();
        waitUntil(() -> "定位失败".equals(locatedCity()));
    }
}
