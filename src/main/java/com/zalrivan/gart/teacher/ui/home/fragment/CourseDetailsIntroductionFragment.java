/*
 * Fragment that shows a course introduction in a web view: initView hands the bound view to
 * JumpHelper.setInitWebView once, and initData later loads whatever URL the host passes in.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;

/**
 * 作用：课程详情的介绍
 */
public class CourseDetailsIntroductionFragment extends BaseFragment {

    @BindView(R.id.course_wv)
    WebView mWebView;

    @Override
    protected int setLayout() {
        return R.layout.frg_course_details_introduction;
    }

    @Override
    protected void initView() {
        JumpHelper.setInitWebView(mWebView);
    }

    public void initData(String url) {
        // A URL that CheckUtil.isNotEmpty rejects is skipped, and the current page stays in place.
        if (CheckUtil.isNotEmpty(url) ) {
            JumpHelper.setInitWebViewUrl(mWebView,url);
        }
    }
}
