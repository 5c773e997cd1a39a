/*
 * Shows the screen for applying to open the aesthetic-education service, with its title; the next
 * button opens CommitServiceDataActivity.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;

/**
 * 申请开通美育教育服务
 */
public class ApplyForOpenServiceActivity extends BaseActivity {


    @Override
    protected void initView() {
        setToolbar("申请开通美育教育服务");

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_apply_for_open_service;
    }


    /**
     * Tapping the next button opens CommitServiceDataActivity; this screen stays open behind it.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                gotoActivity(CommitServiceDataActivity.class);
                break;
        }
    }
}
