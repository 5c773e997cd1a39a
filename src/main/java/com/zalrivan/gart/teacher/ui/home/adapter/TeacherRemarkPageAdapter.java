/*
 * Adds nothing to HomePageAdapter: the manager and list pass straight through, so pages and count
 * follow the given list.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import androidx.fragment.app.FragmentManager;

import com.zalrivan.gart.teacher.base.fragment.BaseFragment;

import java.util.List;

/**
 * 预约时间弹窗里按日期分页，与 HomePageAdapter 相同。
 */
public class TeacherRemarkPageAdapter extends HomePageAdapter {

    public TeacherRemarkPageAdapter(FragmentManager fm, List<? extends BaseFragment> fragments) {
        super(fm, fragments);
    }
}
