/*
 * Checks the orders screen: its header totals, the pager tabs for course orders (tab 0) and
 * one-to-one orders (tab 3), the status labels and per-row actions, the filter chips, and the
 * details of training and face orders. Rows are reached inside the pager page through tab().
 * Expected times are computed from the values in the test backend's store, so the date checks
 * follow the seed data.
 */
package com.zalrivan.gart.teacher.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.training.SignUpInfoActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.OrderActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.OrderDetailsActivity;
import com.zalrivan.gart.teacher.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders with their tabs and per-status actions, and the order details. */
public class OrderTest extends JobTest {

    /**
     * The main looper is idled after switching pages, so the work queued by the switch has run
     * before the page fragment's view is searched.
     */
    private static View tab(Activity orders, int tab, int id) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return ((HomePageAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    /**
     * Opens the details through their own starter and waits until the shown order id matches, so
     * the fields have loaded before callers assert on them.
     */
    private static Activity details(String orderId) {
        OrderDetailsActivity.getInstance(RuntimeEnvironment.getApplication(), orderId);
        Activity details = open(OrderDetailsActivity.class, nextStarted());
        waitUntil(() -> orderId.equals(text(details, R.id.tv_order_id)));
        return details;
    }

    @Test
    public void ordersShowCountsAndTheCourseTab() {
        login();
        cacheProfile();
        Activity orders = open(OrderActivity.class, null);
        waitUntil(() -> "16".equals(text(orders, R.id.tv_num_1)));
        assertEquals("5", text(orders, R.id.tv_num_2));
        assertEquals("2188.00", text(orders, R.id.tv_num_3));

        RecyclerView courses = (RecyclerView) tab(orders, 0, R.id.rv_student);
        waitUntil(() -> rows(courses) == 2);
        assertEquals("待评价", text(item(courses, 0), R.id.tv_order_status));
        assertEquals("已完成", text(item(courses, 1), R.id.tv_order_status));
        assertEquals("查看评价", text(item(courses, 1), R.id.tv_red));
        // the row shows the course's validity, as the details below do
        assertEquals("有效期：365", text(item(courses, 0), R.id.tv_teacher_name2));
        item(courses, 0).performClick();
        Intent detail = nextStarted();
        // The first course row carries its order id to the details screen.
        assertEquals("O4002", detail.getStringExtra(OrderDetailsActivity.ORDER_ID));

        // the course is the student's for its 365 days from the purchase
        Activity details = open(OrderDetailsActivity.class, detail);
        waitUntil(() -> "O4002".equals(text(details, R.id.tv_order_id)));
        // The end date is the pay time plus 365 days. 365 × 86400000L is 31,536,000,000 ms; the L
        // keeps the product in long, since as int it would overflow past 2,147,483,647.
        long paid = backend.store.find("orders", "orderid", "O4002").get("paytime").getAsLong();
        assertEquals(DateUtils.timeStamp2Date(paid + 365 * 86400000L, "yyyy-MM-dd HH:mm"), text(details, R.id.tv_pay_time));
        assertTrue(text(details, R.id.tv_teacher_name), text(details, R.id.tv_teacher_name).endsWith("有效期：365天"));
    }

    @Test
    public void aRebuiltScreenKeepsTheCourseTab() {
        login();
        cacheProfile();
        ActivityController<OrderActivity> orders = launch(OrderActivity.class, null);
        // the system rebuilds the screen, and its tabs with it
        orders.recreate();
        RecyclerView courses = page(orders.get(), R.id.viewpager, 0).findViewById(R.id.rv_student);
        waitUntil(() -> rows(courses) == 2);
    }

    @Test
    public void oneToOneRowsActByTheirStatus() {
        login();
        cacheProfile();
        Activity orders = open(OrderActivity.class, null);
        RecyclerView faces = (RecyclerView) tab(orders, 3, R.id.rv_student);
        waitUntil(() -> rows(faces) == 5);
        assertEquals("待接单", text(item(faces, 0), R.id.tv_order_status));
        assertEquals("立即接单", text(item(faces, 0), R.id.tv_red));
        item(faces, 0).findViewById(R.id.tv_red).performClick();
        // Accepting goes through a confirmation, after which the row's status turns to awaiting
        // service.
        confirm();
        waitUntil(() -> "待服务".equals(text(item(faces, 0), R.id.tv_order_status)));

        // the last row was reviewed by the student
        assertEquals("查看评价", text(item(faces, 4), R.id.tv_red));
        item(faces, 4).findViewById(R.id.tv_red).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refund_content) != null);
        Dialog comment = ShadowDialog.getLatestDialog();
        assertEquals("准时上门，讲解清楚。", text(comment, R.id.dialog_refund_content));
        comment.findViewById(R.id.tv_confirm).performClick();
        Intent appeal = nextStarted();
        assertStarts(EvaluationAppealActivity.class, appeal);
        // the student's four stars
        assertEquals("4.0", text(open(EvaluationAppealActivity.class, appeal), R.id.tv_num));

        // the "已取消" chip, then the cancelled order deleted
        RecyclerView chips = (RecyclerView) tab(orders, 3, R.id.rv_condition);
        // Chip 1 filters to cancelled orders, leaving the single cancelled row whose gray button
        // deletes it.
        item(chips, 1).performClick();
        waitUntil(() -> rows(faces) == 1);
        assertEquals("删除订单", text(item(faces, 0), R.id.tv_gray));
        item(faces, 0).findViewById(R.id.tv_gray).performClick();
        confirm();
        waitUntil(() -> rows(faces) == 0);
    }

    @Test
    public void trainingOrderDetailsShowTheCourseWeekdayAndSignUp() {
        login();
        cacheProfile();
        Activity details = details("O4005");
        assertEquals("待审核", text(details, R.id.tv_status));
        // the course starts in ten days
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 10);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // the list that begins with Sunday; a Wednesday is 4, giving index 3.
        String weekday = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[start.get(Calendar.DAY_OF_WEEK) - 1];
        assertTrue(text(details, R.id.tv_course_time), text(details, R.id.tv_course_time).contains("(" + weekday + ")"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_sign_info).getVisibility());
        details.findViewById(R.id.tv_sign_info).performClick();
        Intent signUp = nextStarted();
        assertStarts(SignUpInfoActivity.class, signUp);
        // The sign-up screen receives the training course id of this order.
        assertEquals("CA4", signUp.getStringExtra(SignUpInfoActivity.ADJCOURSEID));
    }

    @Test
    public void faceOrderDetailsAcceptAndDelete() {
        login();
        cacheProfile();
        Activity open = details("O4010");
        assertEquals("待接单", text(open, R.id.tv_status));
        open.findViewById(R.id.tv_accept).performClick();
        confirm();
        waitUntil(() -> "待面授".equals(text(open, R.id.tv_status)));
        // accepted, it can't be accepted again
        assertEquals(View.GONE, open.findViewById(R.id.tv_accept).getVisibility());

        Activity cancelled = details("O4015");
        assertEquals("已取消", text(cancelled, R.id.tv_status));
        cancelled.findViewById(R.id.tv_delete).performClick();
        confirm();
        waitUntil(cancelled::isFinishing);
        assertEquals("删除成功", toast());
    }
}
