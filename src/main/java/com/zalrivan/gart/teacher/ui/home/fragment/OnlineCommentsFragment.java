/*
 * An online-course comments screen that only inflates its layout and reads the status it was
 * created with.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Bundle;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;

/**
 * 在线课程 点评
 */
public class OnlineCommentsFragment extends BaseFragment {
    public static final String STATUS = "status";
    private int status;

    /**
     * Factory that stores status in the arguments bundle, which initView reads back.
     */
    public static OnlineCommentsFragment getIntent(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS, status);
        OnlineCommentsFragment fragment = new OnlineCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Requires creation through getIntent. Without arguments, getArguments returns null and
        // this call throws.
        status = getArguments().getInt(STATUS);
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_online_comments;
    }
}
