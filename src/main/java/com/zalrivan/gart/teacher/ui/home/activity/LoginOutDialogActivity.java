/*
 * Hosts a non-cancelable "session expired" dialog inside an activity. initView builds and shows
 * it. Its confirm button posts a UserLoginOutEvent and then opens LoginActivity. Any dismissal of
 * the dialog finishes this host activity.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.UserLoginOutEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginOutDialogActivity extends BaseActivity {
    @Override
    protected void initView() {
        setDialog();
    }

    /**
     * 设置auth弹窗
     */
    private void setDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("登录过期")
                .content("用户登录已过期,请重新登录")
                .onPositive((dialog, which) -> {
                // The logout event is posted before the login screen is started.
                EventBus.getDefault().post(new UserLoginOutEvent());
                startActivity(new Intent(this, LoginActivity.class));
        })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.theme_black)
                .titleColorRes(R.color.black)
                .positiveColorRes(R.color.theme_red)
                .positiveText("确定");
        // The listener goes on the dialog returned by show(). Back presses and outside taps cannot
        // close it, so the confirm button, which MaterialDialog dismisses by default, is the
        // normal way out. finish() then closes the host activity.
        builder.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.common_dialog_act;
    }
}
