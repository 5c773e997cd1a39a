package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a new date and time for an accepted video call (the time line of an online order's details): one page of
 * slots per working day; only a free slot can be picked, and only a picked slot can be confirmed.
 */
public class TimeSelectDialogFragmentTest extends JobTest {
    private ActivityController<OnlineCommentsInfoActivity> screen;
    private OnlineCommentsInfoActivity order;

    @Before
    public void openOrder() {
        login();
        // the accepted video call, opened from the order list
        OnlineCommentsInfoActivity.startActivity(RuntimeEnvironment.getApplication(), "W5002");
        screen = launch(OnlineCommentsInfoActivity.class, nextStarted());
        order = screen.get();
        int red = ContextCompat.getColor(order, R.color.theme_red);
        waitUntil(() -> order.findViewById(R.id.tv_modify_time) != null
                && ((TextView) order.findViewById(R.id.tv_modify_time)).getCurrentTextColor() == red);
        // and the days that can be picked
        runFor(1000);
    }

    /** A finger's tap, which (unlike performClick) a disabled view swallows. */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View slot(RecyclerView slots, boolean free) {
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (slots.getChildAt(i).isEnabled() == free) {
                return slots.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void picksAFreeSlotAndMovesTheCall() {
        order.findViewById(R.id.tv_modify_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectDialogFragment picker = (TimeSelectDialogFragment) order.getSupportFragmentManager().findFragmentByTag("android");
        assertNotNull(picker);
        TimeSelectFragment firstDay = fragment(picker.getChildFragmentManager(), TimeSelectFragment.class);
        RecyclerView slots = firstDay.getView().findViewById(R.id.rv_time_list);
        waitUntil(() -> slots.getAdapter().getItemCount() == 6 && slots.getChildCount() == 6);
        View commit = picker.getView().findViewById(R.id.tv_commit);

        // nothing picked yet: confirm does nothing
        tap(commit);
        assertTrue(picker.isAdded());
        // a slot outside the working hours can't be picked
        View taken = slot(slots, false);
        tap(taken);
        assertFalse(taken.isSelected());
        assertFalse(commit.isEnabled());

        View free = slot(slots, true);
        String time = ((TextView) free).getText().toString();
        tap(free);
        assertTrue(commit.isEnabled());
        tap(commit);
        waitUntil(() -> "修改成功".equals(toast()));
        String shown = text(order, R.id.tv_video_time);
        assertTrue(shown, shown.endsWith(" " + time));
    }

    @Test
    public void aRebuiltPickerStillMovesTheCall() {
        order.findViewById(R.id.tv_modify_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the system rebuilds the screen, and the open picker with it
        screen.recreate();
        TimeSelectDialogFragment picker = (TimeSelectDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("android");
        RecyclerView slots = fragment(picker.getChildFragmentManager(), TimeSelectFragment.class).requireView().findViewById(R.id.rv_time_list);
        waitUntil(() -> slots.getChildCount() == 6);
        tap(slot(slots, true));
        tap(picker.requireView().findViewById(R.id.tv_commit));
        waitUntil(() -> "修改成功".equals(toast()));
    }
}
