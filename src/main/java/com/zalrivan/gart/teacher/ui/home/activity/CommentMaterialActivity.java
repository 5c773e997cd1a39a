/*
 * Hosts a two-tab pager of text and video comment-material fragments under a MagicIndicator and
 * turns the toolbar's right text into an add action for the visible tab. The page-change listener
 * keeps selIndex and the button label in step with the current page. A click posts an empty value
 * on SEND_DIALOG_ONE for the text tab or SEND_DIALOG_TWO otherwise, for whatever observes those
 * keys to act on.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.fragment.CommentMaterialTextFragment;
import com.zalrivan.gart.teacher.ui.home.fragment.CommentMaterialVideoFragment;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 描述： 点评素材
 */
public class CommentMaterialActivity extends BaseActivity {
    /**
     * Channel names for LiveDataBus; the two dialog keys are posted by the toolbar button in
     * initView.
     */
    public static final String SEND_DIALOG_ONE = "send_dialog_one";
    public static final String SEND_DIALOG_TWO = "send_dialog_two";
    public static final String SEND_TEXT = "send_text";
    public static final String SEND_VIDEO = "send_video";

    //<editor-fold desc="获取控件&初始化">
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private String[] title;
    private ArrayList<BaseFragment> list;

    @Override
    protected int setLayout() {
        return R.layout.act_comment_material;
    }

    @Override
    protected void initView() {
        setToolbar("点评素材");
        common_toolbar_right_tv.setText("新增文本素材");
        common_toolbar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        common_toolbar_right_tv.setVisibility(View.VISIBLE);
        common_toolbar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the text tab, so any other page posts to the second key. The empty
                // string carries no data and serves only as the signal.
                if (selIndex == 0) {
                    LiveDataBus.get().with(SEND_DIALOG_ONE).setValue("");
                } else {
                    LiveDataBus.get().with(SEND_DIALOG_TWO).setValue("");
                }
            }
        });
        setIndicator();
    }

    private void setIndicator() {
        title = new String[]{"文本", "视频"};
        list = new ArrayList<>();
        list.add(new CommentMaterialTextFragment());
        list.add(new CommentMaterialVideoFragment());
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // With the limit set to the page count (2), neither fragment is torn down when switching
        // tabs, so each keeps its state.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, title, mIndicator, mViewPager, 1);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selIndex = i;
                if (i == 0) {
                    common_toolbar_right_tv.setText("新增文本素材");
                } else {
                    common_toolbar_right_tv.setText("新增视频素材");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Index of the visible page. It starts at 0 because the pager opens on the text tab, which
     * matches the initial "新增文本素材" label.
     */
    private int selIndex = 0;

    //</editor-fold>
}
