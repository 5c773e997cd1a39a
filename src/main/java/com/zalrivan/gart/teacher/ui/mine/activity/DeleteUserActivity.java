/*
 * Intro screen for deleting the account: a link-styled view opens the user agreement page, and the
 * next view moves on to DeleteUserVerifyActivity for SMS verification.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;

public class DeleteUserActivity extends BaseActivity {
    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.tv_userservice)
    AppCompatTextView tvUserservice;

    @Override
    protected int setLayout() {
        return R.layout.activity_deleteuser;
    }

    @Override
    protected void initView() {
        tvToolbartitle.setText("");
        // Anti-aliasing and dithering smooth the text drawn by this view's paint.
        tvUserservice.getPaint().setAntiAlias(true);
        tvUserservice.getPaint().setDither(true);
    }

    @OnClick({R.id.tv_userservice, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userservice:
                // Passes a relative page path to the inherited openH5WebView.
                openH5WebView("/teacher/common/userAgreement");
                break;
            case R.id.tv_next:
                // This screen stays open underneath the verify screen.
                ActivityUtils.startActivity(this,DeleteUserVerifyActivity.class);
                break;
            default:
                break;
        }
    }
}
