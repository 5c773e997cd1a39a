/*
 * Robolectric tests of the teacher's address list and the screens it leads to. Each test logs in
 * and launches AddressManagerActivity through a controller, waiting for the single seeded address.
 * Adding or editing opens AddActivity, which opens SelectAddressActivity for the map point.
 * Returning is simulated by pausing and resuming the list controller, which makes the list reload;
 * backToList then waits for the expected row count. The map's location permission is answered by
 * answerPermissions, which grants each permission only if the test granted it beforehand, so the
 * order of granting and answering decides which branch the map takes.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.AddAddressQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's addresses (AddressManagerActivity, from the settings and the service pages), adding, editing and
 * deleting one (AddActivity), and the map point it is placed at (SelectAddressActivity).
 */
public class AddressTest extends JobTest {
    /**
     * Kept as a controller rather than an activity so backToList can pause and resume it.
     */
    private ActivityController<AddressManagerActivity> manager;
    private RecyclerView rows;

    @Before
    public void openAddresses() {
        login();
        // Launched with a null intent, as the list needs no extras here.
        manager = launch(AddressManagerActivity.class, null);
        rows = manager.get().findViewById(R.id.rv_address);
        // The seed holds one address for the teacher.
        waitUntil(() -> rows(rows) == 1);
    }

    /** Back on the address list from the page it opened. */
    private void backToList(int count) {
        // Pausing and resuming stands in for coming back from a child screen; the list reloads on
        // resume.
        manager.pause().resume();
        waitUntil(() -> rows(rows) == count);
    }

    /**
     * Answers the activity's last permission request with each permission's current state, so one
     * granted earlier is answered granted and the rest denied, then returns the requested names
     * for the caller to check.
     */
    private static String[] answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(asked.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return asked.requestedPermissions;
    }

    @Test
    public void theListShowsTheAddressesAndStopsAtFive() {
        assertEquals("清远美育工作室(杭州市西湖区文三路 398 号)", text(item(rows, 0), R.id.tv_home_address));
        // With a single address the add entry is enabled.
        assertTrue(manager.get().findViewById(R.id.ll_add_address).isEnabled());
        // Four more addresses go straight through the API rather than the form, bringing the total
        // to five.
        for (int i = 0; i < 4; i++) {
            AddAddressQuestBean add = new AddAddressQuestBean();
            add.setAddress("画室 " + i);
            add.setStreet("1 楼");
            add.setLocationx("120.16");
            add.setLocationy("30.24");
            add.setStatus("1000");
            add.setAddresstype(2000);
            // blockingFirst waits for each request so the server holds all five before the list
            // reloads.
            RetrofitManager.getServer(MarkApi.class).addAddress(add).blockingFirst();
        }
        backToList(5);
        // At five addresses the add entry is disabled.
        assertFalse(manager.get().findViewById(R.id.ll_add_address).isEnabled());
    }

    /** A new address: the point comes from the map (nearby or searched), the details from the teacher. */
    @Test
    public void aNewAddressIsPlacedOnTheMapAndSaved() {
        Context app = RuntimeEnvironment.getApplication();
        // A last known GPS fix is placed before the map opens, so the map has a position to search
        // around.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2386);
        fix.setLongitude(120.1602);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        manager.get().findViewById(R.id.ll_add_address).performClick();
        AddActivity add = open(AddActivity.class, nextStarted());
        // ButterKnife takes one click at a time: the next is taken once the main thread has run
        click(add.findViewById(R.id.tv_save));
        // Saving before any point is picked is refused with this toast.
        assertEquals("请选择地址", toast());

        add.findViewById(R.id.ll_get_address).performClick();
        SelectAddressActivity map = open(SelectAddressActivity.class, nextStarted());
        // Granting first makes answerPermissions report every requested permission as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JumpHelper.permissions);
        assertArrayEquals(JumpHelper.permissions, answerPermissions(map));
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("浙江省");
        place.setLocality("杭州市");
        place.setSubLocality("上城区");
        // The map's location client resolves the fix through this geocoder; the shadow returns the
        // single place set here.
        shadowOf(geocoder(map.getMLocationClient())).setFromLocation(Collections.singletonList(place));

        RecyclerView nearby = map.findViewById(R.id.rv_address_list);
        // Three nearby places are listed around the fix.
        waitUntil(() -> nearby.getAdapter().getItemCount() == 3);
        assertEquals("浙江美术馆", text(item(nearby, 0), R.id.tv_title1));
        ((EditText) map.findViewById(R.id.et_search)).setText("学院");
        RecyclerView found = map.findViewById(R.id.rv_address_list_search);
        // Typing into the search box shows a separate result list with a single hit.
        waitUntil(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 1);
        item(found, 0).performClick();
        // Picking a result closes the map and passes the place back to the form.
        assertTrue(map.isFinishing());
        assertEquals("中国美术学院(南山校区)", text(add, R.id.tv_address1));

        click(add.findViewById(R.id.tv_save));
        // A picked point is not enough; the street detail is still required.
        assertEquals("请填写详细地址", toast());
        ((EditText) add.findViewById(R.id.et_street)).setText("3 号楼 201");
        add.findViewById(R.id.tv_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        backToList(2);
        // A row shows the place followed by the street in brackets, and the new address sorts
        // first.
        assertEquals("中国美术学院(南山校区)(3 号楼 201)", text(item(rows, 0), R.id.tv_home_address));
    }

    @Test
    public void withoutLocationTheMapShowsHowToTurnItOn() {
        manager.get().findViewById(R.id.ll_add_address).performClick();
        AddActivity add = open(AddActivity.class, nextStarted());
        add.findViewById(R.id.ll_get_address).performClick();
        SelectAddressActivity map = open(SelectAddressActivity.class, nextStarted());
        String[] asked = answerPermissions(map);
        // Nothing was granted, so every requested permission is answered denied.
        assertEquals(Arrays.asList(JumpHelper.permissions), Arrays.asList(asked));
        assertEquals(PackageManager.PERMISSION_DENIED, map.checkSelfPermission(asked[0]));
        // Denied location shows the empty view with instructions and hides the refresh list.
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void anAddressIsEditedAndDeleted() {
        item(rows, 0).findViewById(R.id.iv_edit).performClick();
        Intent edit = nextStarted();
        AddActivity change = open(AddActivity.class, edit);
        ((EditText) change.findViewById(R.id.et_street)).setText("文三路 398 号 4 楼");
        change.findViewById(R.id.tv_save).performClick();
        waitUntil(change::isFinishing);
        // The count stays one after an edit, so the wait is on the row's new text rather than
        // backToList.
        manager.pause().resume();
        waitUntil(() -> "清远美育工作室(文三路 398 号 4 楼)".equals(text(item(rows, 0), R.id.tv_home_address)));

        item(rows, 0).findViewById(R.id.iv_edit).performClick();
        AddActivity delete = open(AddActivity.class, nextStarted());
        // Opened from an existing row, the form offers delete, which a new address form does not
        // need.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.tv_delete).getVisibility());
        delete.findViewById(R.id.tv_delete).performClick();
        confirm();
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", toast());
        // The seeded address was the only one, so the list ends empty.
        backToList(0);
    }
}
