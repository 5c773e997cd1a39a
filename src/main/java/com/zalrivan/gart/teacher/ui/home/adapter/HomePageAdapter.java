/*
 * Backs a ViewPager with a caller-owned list of fragments: position n shows the list's n-th
 * fragment, and the page count is the list size.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrivan.gart.teacher.base.fragment.BaseFragment;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面即传入的列表，顺序与标题一致，没有标题。
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<? extends BaseFragment> fragments;

    public HomePageAdapter(FragmentManager fm, List<? extends BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Used only when the pager has no fragment for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
