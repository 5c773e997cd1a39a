/*
 * Shows the online comments screen: a toolbar whose right-hand text button leads to service
 * settings, and two swipeable tabs, pending and completed, each backed by a HomeOnlineFragment.
 * initView() sets up the toolbar and then calls setIndicator(), which builds the pages, attaches
 * them to the pager and links the tab indicator to it.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.face.FaceNoSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;
import com.zalrivan.gart.teacher.ui.home.fragment.HomeOnlineFragment;
import com.zalrivan.gart.teacher.utils.JumpHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 线上点评
 */
public class OnlineCommentsActivity extends BaseActivity {
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private String[] title;
    private ArrayList<BaseFragment> list;

    @Override
    protected void initView() {
        setToolbar("线上点评");
        common_toolbar_right_tv.setText("服务设置");
        common_toolbar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        common_toolbar_right_tv.setVisibility(View.VISIBLE);
        common_toolbar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact "Y" scheduling flag opens OnlineSetActivity; any other value, null
                // included, goes to FaceNoSetActivity with "0".
                if (!"Y".equals(AppDataManager.getUserInfo().getSchedulingflag())){
                    FaceNoSetActivity.getInstance(mContext,"0");
                }else {
                    gotoActivity(OnlineSetActivity.class);
                }

            }
        });

        setIndicator();


    }

    private void setIndicator() {
        // Titles and fragments match by position: 1000 backs the pending tab and 1001 the
        // completed tab, so reordering one list means reordering the other.
        title = new String[]{"待完成", "已完成"};
        list = new ArrayList<>();
        list.add(HomeOnlineFragment.getIntent(1000));
        list.add(HomeOnlineFragment.getIntent(1001));
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count, here 2, keeps both fragments alive when switching tabs
        // instead of tearing one down and rebuilding it.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, title, mIndicator, mViewPager, 1);
        // Links the indicator to the pager's scroll and selection callbacks so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.act_online_comments;
    }
}
