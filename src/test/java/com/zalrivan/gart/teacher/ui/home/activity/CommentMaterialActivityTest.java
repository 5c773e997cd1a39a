package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The review materials (CommentMaterialActivity), opened from an artwork review's more-panel: text materials added,
 * changed, deleted and picked into the order's chat; video materials played full screen.
 */
public class CommentMaterialActivityTest extends JobTest {

    @Before
    public void loggedIn() {
        login();
    }

    private static Activity open() {
        Activity materials = open(CommentMaterialActivity.class, null);
        layout(materials.getWindow().getDecorView());
        waitUntil(() -> rows(texts(materials)) == 2);
        return materials;
    }

    private static RecyclerView texts(Activity materials) {
        return page(materials, R.id.mViewPager, 0).findViewById(R.id.mRv);
    }

    @SuppressWarnings("unchecked")
    private static String material(Activity materials, int row) {
        return ((BaseQuickAdapter<CommentMaterialBean.RowsBean, ?>) texts(materials).getAdapter()).getItem(row).getContent();
    }

    @Test
    public void aPickedTextIsSentIntoTheReviewChat() {
        cacheProfile();
        OnlineCommentsInfoActivity.startActivity(RuntimeEnvironment.getApplication(), "W5001");
        Activity review = open(OnlineCommentsInfoActivity.class, nextStarted());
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
        String picked = material(materials, 0);
        item(texts(materials), 0).findViewById(R.id.tv_btn_send).performClick();
        assertTrue(materials.isFinishing());
        waitUntil(() -> rows(chat) == before + 1);
    }

    @Test
    public void aNewTextMaterialIsAddedOnTop() {
        Activity materials = open();
        click(materials.findViewById(R.id.tv_toolbarmenu));
        Dialog add = dialogWith(R.id.et_content);
        ((EditText) add.findViewById(R.id.et_content)).setText("线条再放松一些");
        add.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> rows(texts(materials)) == 3);
        assertEquals("线条再放松一些", material(materials, 0));
    }

    @Test
    public void aTextMaterialCanBeChangedOrDeleted() {
        Activity materials = open();
        item(texts(materials), 0).findViewById(R.id.tv_btn_modify).performClick();
        Dialog edit = dialogWith(R.id.et_content);
        ((EditText) edit.findViewById(R.id.et_content)).setText("改过的素材");
        edit.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "改过的素材".equals(material(materials, 0)));

        item(texts(materials), 1).findViewById(R.id.tv_btn_modify).performClick();
        click(dialogWith(R.id.et_content).findViewById(R.id.tv_delete));
        confirm();
        waitUntil(() -> rows(texts(materials)) == 1);
        assertEquals("改过的素材", material(materials, 0));
    }

    @Test
    public void aVideoMaterialPlaysFullScreen() {
        Activity materials = open();
        ((ViewPager) materials.findViewById(R.id.mViewPager)).setCurrentItem(1);
        assertEquals("新增视频素材", text(materials, R.id.tv_toolbarmenu));
        RecyclerView videos = page(materials, R.id.mViewPager, 1).findViewById(R.id.mRv);
        waitUntil(() -> rows(videos) == 1);
        item(videos, 0).findViewById(R.id.ll_fra).performClick();
        Intent play = nextStarted();
        assertStarts(VideoPlayActivity.class, play);
        Activity video = open(VideoPlayActivity.class, play);
        NewArtCourseVideoPlay player = video.findViewById(R.id.videoplayer);
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("mat-1.mp4"));
    }
}
