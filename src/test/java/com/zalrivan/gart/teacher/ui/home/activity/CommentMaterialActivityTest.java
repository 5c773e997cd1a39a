/*
 * Checks that a text material chosen on the materials screen lands in an order's chat. The one
 * test takes order W5001 from awaiting acceptance into review, then opens the more panel's
 * materials entry. It opens the started screen through the static open() helper and taps send on
 * the first material. It then waits for the chat to grow by one row holding that text.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.CommentMaterialBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The review materials (CommentMaterialActivity), opened from an artwork review's more-panel: a text material picked
 * into the order's chat (CommentMaterialFragmentsTest covers the materials themselves).
 */
public class CommentMaterialActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    /**
     * Lays out the decor view before waiting, so the pager's first page and its list rows can be
     * measured and bound, then waits for two text materials.
     */
    private static Activity open() {
        Activity materials = open(CommentMaterialActivity.class, null);
        layout(materials.getWindow().getDecorView());
        waitUntil(() -> rows(texts(materials)) == 2);
        return materials;
    }

    private static RecyclerView texts(Activity materials) {
        // The text materials are on page 0 of mViewPager, in that page's mRv list.
        return page(materials, R.id.mViewPager, 0).findViewById(R.id.mRv);
    }

    @SuppressWarnings("unchecked")
    private static String material(Activity materials, int row) {
        // This is an unchecked cast to the adapter's row type; getItem(row) gives the bean whose
        // content is the text that send should post.
        return ((BaseQuickAdapter<CommentMaterialBean.RowsBean, ?>) texts(materials).getAdapter()).getItem(row).getContent();
    }

    @Test
    public void aPickedTextIsSentIntoTheReviewChat() {
        cacheProfile();
        OnlineCommentsInfoActivity.startActivity(RuntimeEnvironment.getApplication(), "W5001");
        Activity review = open(OnlineCommentsInfoActivity.class, nextStarted());
        // The order is accepted and confirmed first, and each status change is awaited before the
        // chat's more panel is used.
        waitUntil(() -> "待接单".equals(text(review, R.id.tv_type)));
        click(review.findViewById(R.id.tv_btn_2));
        confirm();
        waitUntil(() -> "待点评".equals(text(review, R.id.tv_type)));
        click(review.findViewById(R.id.msg_more));
        click(review.findViewById(R.id.msg_more_btn_3));
        Intent started = nextStarted();
        assertStarts(CommentMaterialActivity.class, started);

        Activity materials = open();
        RecyclerView chat = review.findViewById(R.id.mark_msg_rv);
        int before = rows(chat);
        // The material's text is read before sending, because the materials screen finishes as
        // soon as send is tapped.
        String picked = material(materials, 0);
        item(texts(materials), 0).findViewById(R.id.tv_btn_send).performClick();
        // Finishing happens at once on the tap, while the chat row arrives later, hence an
        // assertion here and a wait after it.
        assertTrue(materials.isFinishing());
        waitUntil(() -> rows(chat) == before + 1);
        // The new message is expected at adapter position 0, which puts the newest chat row first.
        assertEquals(picked, text(item(chat, 0), R.id.tv_msg));
    }
}
