/*
 * Settings screen: shows the current cache size and opens profile, account, push, blacklist and
 * address screens from one click handler. The two confirmation popups are built in initView, and
 * setListenner then attaches their confirm actions. Clearing the cache goes through clearCachePop
 * and refreshes the size label. Logging out goes through a CommonDialog that, on confirm, clears
 * the login via AppManager, opens LoginActivity, posts MainFinishEvent and finishes this screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.MainFinishEvent;
import com.zalrivan.gart.teacher.ui.home.face.AddressManagerActivity;
import com.zalrivan.gart.teacher.ui.mine.contract.SettingConstract;
import com.zalrivan.gart.teacher.ui.mine.presenter.SettingPresenter;
import com.zalrivan.gart.teacher.utils.CacheUtils;
import com.zalrivan.gart.teacher.utils.UpdateApkUtil;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.pop.SingleTitlePop;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingConstract.SettingPresenter> implements SettingConstract.SettingView {


    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.tv_account)
    AppCompatTextView tvAccount;


    private MaterialDialog materialDialog;
    private SingleTitlePop quitPop;
    private SingleTitlePop clearCachePop;

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mPresenter = new SettingPresenter(this);

        // Both popups must exist before setListenner runs, because it calls methods on them.
        quitPop = new SingleTitlePop(this, "退出登录？", "取消", "确定");
        clearCachePop = new SingleTitlePop(this, "清除缓存数据?", "取消", "确定");

        tvToolbartitle.setText("设置");
        // Shows the cache size string as returned by CacheUtils. It is recomputed after clearing,
        // not kept in sync otherwise.
        tvAccount.setText(CacheUtils.getTotalCacheSize(this));
        setListenner();
    }


    private void setListenner() {

        clearCachePop.setOnComfirListenner(new SingleTitlePop.OnComfirListenner() {
            @Override
            public void onComfir() {
                CacheUtils.clearAllCache(SettingActivity.this);
                // Re-reading the size after clearing makes the label show the new value rather
                // than the old one.
                tvAccount.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));
                showToast("缓存已清理");
            }
        });

        quitPop.setOnComfirListenner(new SingleTitlePop.OnComfirListenner() {
            @Override
            public void onComfir() {
                AppManager.loginOut(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        });
    }


    /**
     * One handler covers eight ids and picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_toolbarback, R.id.rl_userinfo, R.id.rl_accountsetting, R.id.rl_pushsetting, R.id.rl_blacklist, R.id.tv_loginout, R.id.rl_account, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_toolbarback:
                finish();
                break;
            //个人资料
            case R.id.rl_userinfo:
                ActivityUtils.startActivity(this, UserInfomationActivity.class);
                break;
            //账户与安全
            case R.id.rl_accountsetting:
                ActivityUtils.startActivity(this, AccountSettingActivity.class);
                break;
            //推送设置
            case R.id.rl_pushsetting:
                ActivityUtils.startActivity(this, PushSetActivity.class);
                break;
            //黑名单
            case R.id.rl_blacklist:
                gotoActivity(BlackListActivity.class);
                break;
            //退出登陆
            case R.id.tv_loginout:
                new CommonDialog(mContext,
                        "确定退出登录吗？",
                        new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // The logout steps run only on confirm.
                                if (confirm) {
                                    AppManager.loginOut(SettingActivity.this);
                                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                    // Posted after LoginActivity is started, so any subscriber to
                                    // MainFinishEvent can close itself. This screen then finishes.
                                    EventBus.getDefault().post(new MainFinishEvent());
                                    finish();
                                }
                            }
                        }).show();
                break;

            //缓存清理
            case R.id.rl_account:
                // Shown centered over the decor view, so it does not depend on where the tapped
                // row sits.
                clearCachePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;

            case R.id.rl_address:
                gotoActivity(AddressManagerActivity.class);
                break;
        }
    }

    private void downloadApk(String apkFileUrl) {
        String[] contentSplit = apkFileUrl.split("/");
        String fileName = contentSplit[contentSplit.length - 1];
        UpdateApkUtil.getInstance().initNotification(SettingActivity.this).download(apkFileUrl, fileName);
        toast("开始下载");
    }
}
