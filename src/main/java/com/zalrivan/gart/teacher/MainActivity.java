/*
 * Hosts the teacher app's four bottom tabs as fragments that a RadioGroup switches between, and
 * reacts to app-wide EventBus events. On start it registers for events, may prompt the user to
 * enable notifications, and asks the MinePresenter for user info (when logged in) and the latest
 * app version. Presenter callbacks store user data, log into the Tencent IM SDK and show an
 * optional or forced update. Scan results arriving in onActivityResult are either opened as web
 * pages or parsed into a code sign-in request. Video playback and event registration follow the
 * activity lifecycle.
 */
package com.zalrivan.gart.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.AppUtils;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.ChangeHomeFragmentEvent;
import com.zalrivan.gart.teacher.event.LoginExpiredEvent;
import com.zalrivan.gart.teacher.event.MainFinishEvent;
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent;
import com.zalrivan.gart.teacher.event.SetServiceEvent;
import com.zalrivan.gart.teacher.event.TokenLoginEvent;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.event.UserLoginOutEvent;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.classschedule.fragment.ClassScheduleFragment;
import com.zalrivan.gart.teacher.ui.home.activity.ForcedUpdateActivity;
import com.zalrivan.gart.teacher.ui.home.activity.LoginOutDialogActivity;
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity;
import com.zalrivan.gart.teacher.ui.home.fragment.HomeFragment;
import com.zalrivan.gart.teacher.ui.home.news.fragment.NewsFragment;
import com.zalrivan.gart.teacher.ui.mine.contract.MineContract;
import com.zalrivan.gart.teacher.ui.mine.fragment.MineFragment;
import com.zalrivan.gart.teacher.ui.mine.presenter.MinePresenter;
import com.zalrivan.gart.teacher.utils.AppVersionComparedUtils;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.NotificationUtils;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.zalrivan.gart.teacher.utils.UpdateApkUtil;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.pop.NoticePop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.zzhoujay.richtext.RichText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MinePresenter>
        implements MineContract.View {

    public static final int SERVICE_CODE = 1002;

    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    /**
     * Indexed by BottomType; filled in onCreate, either with new instances or with fragments
     * recovered after recreation.
     */
    private BaseFragment[] mFragments = new BaseFragment[4];

    private NoticePop noticePop;
    private BaseDialog dialog;
    private AppVersionBean appVersionBean;

    /**
     * Each value is both an index into mFragments and the child position of the matching
     * RadioButton in rgBottom, so the layout's button order must follow HOME, CELL, CURSOR, MINE.
     */
    @IntDef({BottomType.HOME, BottomType.CELL, BottomType.CURSOR, BottomType.MINE})
    @Retention(RetentionPolicy.SOURCE)
    @interface BottomType {
        int HOME = 0;
        int CELL = 1;
        int CURSOR = 2;
        int MINE = 3;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are set up from the saved state so a recreated activity reuses restored
        // fragments.
        initFragments(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        noticePop = new NoticePop(this);
        RichText.initCacheDir(this);
        // When notifications are off, the background is dimmed and the popup is shown after a
        // short post, so the decor view is attached before showAtLocation uses it; the dismiss
        // listener restores full alpha.
        if (!NotificationUtils.isPermissionOpen(this)) {
            setBackgroundAlpha(0.5f);
            getWindow().getDecorView().postDelayed(() -> noticePop.showAtLocation(getWindow()
                    .getDecorView(), Gravity.CENTER, 0, 0), 50);
        }

        // The presenter is built here and is used by every later call to mPresenter.
        mPresenter = new MinePresenter(this, this);
        if (AppManager.isLogin()) {
            mPresenter.getMineDate();
        }
        // The version check runs whether or not the user is logged in; its answer arrives in
        // queryAppVersion.
        mPresenter.queryAppVersion(1003);
        setListenner();
    }

    private void setListenner() {
        // Every tab first resets all buttons to the unselected color, then marks the chosen one
        // and shows its fragment.
        rgBottom.setOnCheckedChangeListener((group, checkedId) -> {
            resetColor();
            switch (checkedId) {
                case R.id.rb_home:
                    changeColor(BottomType.HOME, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.HOME]);
                    break;
                case R.id.rb_cell:
                    changeColor(BottomType.CELL, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.CELL]);
                    break;
                case R.id.rb_cursor:
                    changeColor(BottomType.CURSOR, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.CURSOR]);
                    break;
                case R.id.rb_mine:
                    changeColor(BottomType.MINE, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.MINE]);
                    break;
            }
        });

        noticePop.setOnNoticeListenner(new NoticePop.OnNoticeListenner() {
            @Override
            public void onComfirm() {
                NotificationUtils.openPermissionSetting(MainActivity.this);
            }
        });
        noticePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * position selects both the RadioButton child and, by the callers, the fragment, so it must be
     * a BottomType value.
     */
    private void changeColor(@BottomType int position, int colorResId) {
        RadioButton child = ((RadioButton) rgBottom.getChildAt(position));
        child.setChecked(true);
        child.setTextColor(getResourceColor(colorResId));
    }

    /**
     * Casts every child to RadioButton, so rgBottom must contain only RadioButtons.
     */
    private void resetColor() {
        int childCount = rgBottom.getChildCount();
        RadioButton childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = ((RadioButton) rgBottom.getChildAt(i));
            childAt.setChecked(false);
            childAt.setTextColor(getResourceColor(R.color.home_nor));
        }
    }


    /**
     * Builds the optional update dialog from appVersionBean, which queryAppVersion sets before
     * scheduling this method.
     */
    private void setDialog() {
        dialog = new BaseDialog(1, this) {

            @Override
            public int getLayoutResId() {
                return R.layout.pop_updateapk;
            }
        };
        AppCompatTextView tvVersion = dialog.findViewById(R.id.tv_versionname);
        AppCompatTextView tvContent = dialog.findViewById(R.id.dialog_content);
        if (appVersionBean != null && CheckUtil.isNotEmpty(appVersionBean.getContent())) {
            tvContent.setText(appVersionBean.getContent());
        }

        // For a versionname of 2.1.0 the label ends with "(v2.1.0)".
        tvVersion.setText(String.format("%s%s%s", "发现新版本 (v", appVersionBean.getVersionname(), ")"));
        dialog.findViewById(R.id.tv_comfirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                // requestEachCombined emits one Permission for both storage permissions: granted
                // only if both are granted, and the rationale flag set if any denial may still be
                // asked again; only a full grant starts the download and closes the dialog.
                rxPermissions
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new NetObserver<Permission>(MainActivity.this) {

                            @Override
                            public void onNext(Permission permission) {
                                if (permission.granted) {
                                    MainActivity.this.downloadApk(MainActivity.this.appVersionBean.getResourceurl());
                                    MainActivity.this.dialog.dismiss();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    MainActivity.this.toast("获取权限失败");
                                } else {
                                    MainActivity.this.toast("权限获取失败，请前往设置页面授权");
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Uses the last path segment of the URL as the file name, e.g. ".../files/teacher.apk" gives
     * "teacher.apk"; since split drops trailing empty strings, "a/b/" yields "b".
     */
    private void downloadApk(String apkUrl) {
        String[] splitUrl = apkUrl.split("/");
        String apkName = splitUrl[splitUrl.length - 1];
        UpdateApkUtil.getInstance().initNotification(this).download(apkUrl, apkName);

        toast("开始下载");
    }

    /**
     * With no saved state new fragments are created and loaded; after recreation the fragment
     * manager has already restored them, so they are looked up by class to avoid adding
     * duplicates.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            initMainFragments();
        } else {
            mFragments[BottomType.HOME] = findFragment(HomeFragment.class);
            mFragments[BottomType.CELL] = findFragment(ClassScheduleFragment.class);
            mFragments[BottomType.CURSOR] = findFragment(NewsFragment.class);
            mFragments[BottomType.MINE] = findFragment(MineFragment.class);
        }
    }

    private void initMainFragments() {
        mFragments[BottomType.HOME] = HomeFragment.newInstance();
        mFragments[BottomType.CELL] = ClassScheduleFragment.newInstance();
        mFragments[BottomType.CURSOR] = NewsFragment.newInstance();
        mFragments[BottomType.MINE] = MineFragment.newInstance();
        // The second argument is the position in the argument list to show first, so HOME is
        // visible initially and the others are added hidden.
        loadMultipleRootFragment(R.id.contentContainer, 0, mFragments[BottomType.HOME],
                mFragments[BottomType.CURSOR], mFragments[BottomType.CELL], mFragments[BottomType.MINE]);
    }

    /**
     * Lets an incoming intent pick a tab: "type" 0 selects home and its inner page "position", 2
     * the schedule tab, 3 the mine tab; other values change nothing. Missing keys read as 0, so
     * extras without "type" select home.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            int type = intent.getExtras().getInt("type");
            int position = intent.getExtras().getInt("position");

            switch (type) {
                case 0:
                    resetColor();
                    changeColor(BottomType.HOME, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.HOME]);
                    ((HomeFragment) mFragments[BottomType.HOME]).changeFragment(position);
                    break;
                case 2:
                    resetColor();
                    changeColor(BottomType.CELL, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.CELL]);
                    break;
                case 3:
                    resetColor();
                    changeColor(BottomType.MINE, R.color.home_sel);
                    showHideFragment(mFragments[BottomType.MINE]);
                    break;
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms close the activity: a press at 10000 ms toasts and
        // stores the time, one at 11500 ms finishes and recycles the RichText cache, while one at
        // 12500 ms would only toast again. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast(getString(R.string.exit_again_toast));
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                RichText.recycle();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread; switches to the home tab and then to the page given by the
     * event inside HomeFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHomeFragment(ChangeHomeFragmentEvent event) {
        changeColor(BottomType.HOME, R.color.home_sel);
        showHideFragment(mFragments[BottomType.HOME]);
        ((HomeFragment) mFragments[BottomType.HOME]).changeFragment(event.getPosition());
    }

    /**
     * An expired login sends the user back to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToHome(LoginExpiredEvent event) {
        changeColor(BottomType.HOME, R.color.home_sel);
        showHideFragment(mFragments[BottomType.HOME]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserLoginEvent event) {
        mPresenter.getMineDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(UserLoginOutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ServiceRefreshEvent event) {
        mPresenter.getMineDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshToken(TokenLoginEvent event) {
        gotoActivity(LoginOutDialogActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainFinish(MainFinishEvent event) {
        finish();
    }

    /**
     * Stores the user info even when it is null. With a user present it requests an IM signature
     * if the IM SDK is not yet logged in, and posts a SetServiceEvent with the user's flags; the
     * auditing status is 0 when there is no auditing record.
     */
    @Override
    public void onMineDate(UserInfoBean userInfoBean) {
        AppDataManager.setUserInfo(userInfoBean);
        if (userInfoBean != null && !TencentImUtils.getInstance().isLogin())
            mPresenter.userSign(userInfoBean.getCustomerid());
        if (userInfoBean != null) {
            EventBus.getDefault().post(new SetServiceEvent(userInfoBean.getAuditingflag(),
                    userInfoBean.getAuditing() == null ? 0 : userInfoBean.getAuditing().getStatus(),
                    userInfoBean.getSchedulingflag(), userInfoBean.getSchedulingfaceflag()));
        }
    }

    @Override
    public void userSign(String customerid, String sign) {
        imLogin(customerid, sign);
    }

    @Override
    public void queryAuditingApp(AuditingAppBean auditingAppBean) {

    }

    @Override
    public void onMineOnError(int code, String toast) {

    }

    /**
     * Acts only when compareVersion returns true for the installed version name against the
     * server's. An empty urgent flag, or any value other than "Y", shows the optional dialog after
     * 1000 ms; "Y" opens ForcedUpdateActivity with the download URL under "dateUrl".
     */
    @Override
    public void queryAppVersion(AppVersionBean appVersionBean) {
        if (AppVersionComparedUtils.getInstance().compareVersion(AppUtils.getAppVersionName(),
                appVersionBean.getVersionname())) {
            this.appVersionBean = appVersionBean;
            if (CheckUtil.isEmpty(appVersionBean.getUrgent())) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDialog();
                    }
                }, 1000);
            } else if (appVersionBean.getUrgent().equals("Y")) {
                Bundle bundle = new Bundle();
                bundle.putString("dateUrl", appVersionBean.getResourceurl());
                gotoActivity(ForcedUpdateActivity.class, bundle);
            } else {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDialog();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onCodeSignIn(SignForNumBean signForNumBean) {
        if (signForNumBean.getRtncode() != 1) {
            toast(signForNumBean.getRtnmsg());
            return;
        }
        SignInfoActivity.getInstance(mContext, signForNumBean.getOrderid(),
                signForNumBean.getBusinesstype(), signForNumBean.getCaptcha());
    }

    /**
     * On success the same id and signature are handed to TUIKit and used to update the IM profile;
     * a failure only shows the error code.
     */
    private void imLogin(String customerid, String sign) {
        TencentImUtils.getInstance().login(customerid, sign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                toast("code : " + code);
            }

            @Override
            public void onSuccess() {
                TUIKitImpl.setLogin(customerid, sign);
                TencentImUtils.getInstance().updateImProfile(sign);
            }
        });
    }


    @Override
    public void onBackPressedSupport() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is resumed and paused along with the activity.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, matching initView, and releases all video players.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JzvdStd.releaseAllVideos();
    }

    /**
     * Handles a result for request code 1 whose "code" extra is either a URL, opened in a web
     * view, or JSON. The JSON must have "type" equal to "1000" and a "signInfo" value holding
     * orderid, businesstype and captcha; getString also turns a nested object into JSON text, so
     * both forms parse. Other types are ignored, and missing keys or malformed text end in the
     * invalid-code toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                String result = bundle.getString("code");
                if (result.contains("http://") || result.contains("https://")) {
                    openWebView(result);
                } else {
                    try {
                        JSONObject resultSignJson = new JSONObject(result);
                        if ("1000".equals(resultSignJson.getString("type"))) {
                            String resultSign = resultSignJson.getString("signInfo");
                            JSONObject jsonObject = new JSONObject(resultSign);
                            String orderid = jsonObject.getString("orderid");
                            int businesstype = jsonObject.getInt("businesstype");
                            String captcha = jsonObject.getString("captcha");

                            mPresenter.queryCodeSignIn(new SignForNumQuestBean(orderid,
                                    businesstype, captcha));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("无效验证码");
                    }
                }
            }
        }
    }
}
