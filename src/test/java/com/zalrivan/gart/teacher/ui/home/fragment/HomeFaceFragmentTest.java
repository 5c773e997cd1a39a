/*
 * Exercises the home tab's face-to-face page inside HomeFragment's pager: accepting or refusing an
 * assigned order, grabbing an open order, and the prompt shown when the teacher's services are
 * stopped. Each test logs in, opens the home tab and waits for the order count, then moves the
 * pager to page 1 and takes the face-to-face fragment from HomeFragment's child fragment manager.
 * Rows are found by student name in that fragment's list, and results are checked through the
 * list, the count text or the backend store.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's face-to-face page: orders assigned to the teacher (accept or refuse) and open orders to grab.
 */
public class HomeFaceFragmentTest extends JobTest {
    private HomeFragment home;
    private RecyclerView orders;

    /** The home tab on its face-to-face page, the assigned order listed. */
    private void onFacePage() {
        login();
        openFacePage();
        waitUntil(() -> row("陈小雨") != null);
    }

    private void openFacePage() {
        home = fragment(mainOn(R.id.rb_home).getSupportFragmentManager(), HomeFragment.class);
        // Waiting for the count first lets the first page finish its load before the pager moves
        // away from it.
        waitUntil(() -> count().endsWith("个订单处理"));
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        HomeFaceFragment face = fragment(home.getChildFragmentManager(), HomeFaceFragment.class);
        orders = face.getView().findViewById(R.id.mRv);
    }

    @Test
    public void withTheServiceStoppedThePageAsksToSetItUp() {
        login();
        // the teacher stopped both face-to-face services, home visits and at a venue (the service settings' own call)
        RetrofitManager.getServer(MainApi.class).stopFaceService(new StopFaceServiceQuestBean("SC3", 3000, "S")).blockingFirst();
        RetrofitManager.getServer(MainApi.class).stopFaceService(new StopFaceServiceQuestBean("SC4", 3001, "S")).blockingFirst();
        openFacePage();
        waitUntil(() -> row("完成服务设置即可接单") != null);
        assertEquals("服务设置", text(row("完成服务设置即可接单"), R.id.tv_btn));
        // no order count and no order types for a service that is off
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_num).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.home_type_rv).getVisibility());
    }

    private String count() {
        return text(home.getView(), R.id.home_num);
    }

    private View row(String student) {
        return row(orders, student);
    }

    @Test
    public void acceptsAnAssignedOrder() {
        onFacePage();
        View order = row("陈小雨");
        // The seeded order is three days ahead at 10:00, so the row must show that date as MM/dd,
        // its weekday and the slot 10:00-11:30.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 3);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        assertEquals(DateUtils.timeStamp2Date(at.getTimeInMillis(), "MM/dd") + " (" + DateUtils.getWeek(at.getTimeInMillis()) + ") 10:00-11:30",
                text(order, R.id.tv_course_time));
        assertEquals("上门教学指导", text(order, R.id.tv_immediatecourse));
        // The count covers only the one assigned order, not the open orders on the second type.
        assertEquals("1个订单处理", count());

        // The red button accepts the order, and the accept waits for the confirmation below.
        order.findViewById(R.id.tv_red_btn).performClick();
        confirm();
        waitUntil(() -> row("陈小雨") == null);
        // With no order left the count text changes to 暂无订单处理 instead of 0个订单处理.
        waitUntil(() -> "暂无订单处理".equals(count()));
    }

    @Test
    public void refusesAnAssignedOrderWithAReason() {
        onFacePage();
        row("陈小雨").findViewById(R.id.tv_gray_btn).performClick();
        Intent intent = nextStarted();
        assertStarts(RefuseOrderDialogActivity.class, intent);
        assertEquals("O4010", intent.getStringExtra("customerworkid"));
        // Face-to-face orders pass an orderType of 0, while the fallback of -1 here would show the
        // extra missing.
        assertEquals(0, intent.getIntExtra("orderType", -1));

        refuseWithFirstReason(intent);
        waitUntil(() -> row("陈小雨") == null);
    }

    @Test
    public void grabsAnOpenOrderFromTheSecondType() {
        onFacePage();
        RecyclerView types = home.getView().findViewById(R.id.home_type_rv);
        // Runs pending layout so the type row has children before getChildAt(1) is read.
        shadowOf(Looper.getMainLooper()).idle();
        types.getChildAt(1).performClick();
        // Both conditions show the list switched to the open orders instead of adding them to the
        // assigned ones.
        waitUntil(() -> row("李思涵") != null && row("陈小雨") == null);
        View order = row("李思涵");
        assertEquals("指定教学场地", text(order, R.id.tv_immediatecourse));
        // an open order can only be grabbed, not refused
        assertEquals(View.INVISIBLE, order.findViewById(R.id.tv_gray_btn).getVisibility());

        order.findViewById(R.id.tv_red_btn).performClick();
        confirm();
        waitUntil(() -> row("李思涵") == null);
        // the grabbed order is the teacher's now
        assertEquals("T1001", backend.store.find("orders", "orderid", "O4014").get("teacherid").getAsString());
    }
}
