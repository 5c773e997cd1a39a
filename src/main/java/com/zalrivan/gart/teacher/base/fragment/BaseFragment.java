/*
 * Fragment base adding helpers that read the host activity's intent extras, fetch resources, show
 * toasts, open web and login screens and start activities. Paging state lives in mPageNum and
 * refreshType: getRefresh resets to the first page, getLoadMore advances it, and subclasses read
 * both when requesting list data. Most helpers go through _mActivity, the host activity, while
 * gotoActivity and the login dialog use mContext, which is only set once the view has been
 * created.
 */
package com.zalrivan.gart.teacher.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.PhoneNumberAuthUtils;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseFragment<T> extends AbstractSimpleFragment {

    /**
     * Its type is left to subclasses, and nothing here assigns it.
     */
    protected T mPresenter;

    protected int mPageNum = 1;
    protected int mPageSize = 10;
    /**
     * Stays 0 until a refresh sets it to 1 or a load-more sets it to 2.
     */
    protected int refreshType = 0;


    @Override
    protected void onViewCreated() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    //获取String类型的intent
    public String getIntentString(String key) {
        String value = "";
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            // Without extras the initial empty string is returned; with extras but no such key,
            // Bundle.getString gives null.
            value = bundle.getString(key);
        }
        return value;
    }

    //获取int类型的intent
    public int getIntentInt(String key) {
        return getIntentInt(key, false);
    }

    /**
     * negative picks the default used whether the extras are absent or only lack the key: -1 when
     * true, 0 when false. For example, getIntentInt("id", true) with no extras returns -1.
     */
    public int getIntentInt(String key, boolean negative) {
        int value = -1;
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle == null) {
            value = negative ? value : 0;
        } else {
            value = negative ? bundle.getInt(key, -1) : bundle.getInt(key, 0);
        }
        return value;
    }

    //获取float类型的intent
    public float getIntentFloat(String key) {
        float value = 0;
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getFloat(key);
        }
        return value;
    }

    //获取boolean类型的intent
    public boolean getIntentBoolean(String key) {
        boolean value = false;
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getBoolean(key);
        }
        return value;
    }

    //获取long类型的intent
    public long getIntentLong(String key) {
        long value = 0;
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getLong(key);
        }
        return value;
    }

    //获取颜色
    protected int getResourceColor(@ColorRes int id) {
        return ContextCompat.getColor(_mActivity, id);
    }

    //获取drawable
    protected Drawable getResouceDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(_mActivity, id);
    }

    //获取图片
    public Drawable getResourceImage(@DrawableRes int id) {
        // Uses the fragment's own resources, unlike the ContextCompat helpers above, which go
        // through the activity.
        return getResources().getDrawable(id);
    }

    //获取字符串
    protected String getResouceString(@StringRes int id) {
        return _mActivity.getResources().getString(id);
    }

    //Toast
    public void toast(Object message) {
        // message must be non-null because toString is called on it; the toast is centered.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(message.toString());
    }

    //列表刷新获取数据
    protected void getRefresh() {
        // Resets paging to the first page and marks the request as a refresh (1).
        mPageNum = 1;
        refreshType = 1;
    }

    //列表加载更多数据
    protected void getLoadMore() {
        // Each call advances one page. For example, a refresh followed by two calls leaves
        // mPageNum at 3; refreshType 2 marks a load-more.
        mPageNum += 1;
        refreshType = 2;
    }

    //跳回首页
    public void toMain() {
        Intent intent = new Intent(_mActivity, MainActivity.class);
        // MainActivity receives type 0 and position 0 as extras.
        intent.putExtra("type", 0);
        intent.putExtra("position", 0);
        ActivityUtils.startActivity(intent);
    }


    /**
     * toast
     */
    protected void showToast(String msg) {
        // Messages that CheckUtil.isNotEmpty rejects are dropped without a toast.
        if (CheckUtil.isNotEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    protected void showToast(int resId) {
        // The resource is resolved to a string first and then goes through the same emptiness
        // check.
        showToast(getString(resId));
    }

    /**
     * 打开h5
     */
    protected void openH5WebView(String path) {
        Intent intent = new Intent(_mActivity, WebActivity.class);
        String url = ServerConfig.h5("http://test.host.example:10012/#");
        // path is appended straight to the ServerConfig.h5 result with no separator added, so it
        // must carry its own leading characters.
        intent.putExtra("url", String.format("%s%s", url, path));
        ActivityUtils.startActivity(intent);
    }

    /**
     * 打开web
     *
     * @param url 链接
     */
    protected void openWebView(String url) {
        Intent intent = new Intent(_mActivity, WebActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 打开web指定title
     *
     * @param title 标题
     * @param url   链接
     */
    protected void openTitleWebView(String title, String url) {
        Intent intent = new Intent(_mActivity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }

    public void toQuickLogin() {
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthUtils.getInstance().initPhoneNumberAuth(_mActivity);

        //先判断当前环境是否支持一键登陆
        if (mPhoneNumberAuthHelper.checkEnvAvailable()) {
            //当前环境支持一键登陆
            mPhoneNumberAuthHelper.getLoginToken(_mActivity, 5000);
        } else {
            //当前环境不支持一键登陆，
            ActivityUtils.startActivity(_mActivity, LoginByVcodeV2Activity.class);
        }
    }

    /**
     * 检查登录状态
     */
    protected boolean checkState2Login() {
        // Returns false at once while the dialog is shown; only the confirm button opens
        // LoginActivity, and the other button does nothing in this listener.
        if (!AppManager.isLogin()) {
            new CommonDialog(mContext, "您的登录已失效，请重新登录！", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        gotoActivity(LoginActivity.class);
                    }
                }
            }).setPositiveButton("立即登录").setNegativeButton("下次再说").show();
            return false;
        }
        return true;
    }

    /**
     * 设置窗口透明度
     *
     * @param f 透明度
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = _mActivity.getWindow().getAttributes();
        layoutParams.alpha = f;
        // Exactly 1.0f clears the dim flag. Any other value, such as 0.5f, sets the window alpha
        // to half and adds FLAG_DIM_BEHIND.
        if (f == 1.0f) {
            _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back here.
        _mActivity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 粘贴板
     */
    public void copy(String message) {
        ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", message);
        // The new clip replaces the current primary clip, and the toast confirms the copy.
        cm.setPrimaryClip(mClipData);
        toast("已复制到剪切板");
    }

    /**
     * 跳转activity 固定方法
     */
    protected void gotoActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // mContext must already be set, that is the view created, before navigating.
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative requestCode means no result is expected, and the overloads pass -1 for that;
        // 0 and above start the activity for a result.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转activity
     */
    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        gotoActivity(cls, bundle, -1);
    }

    /**
     * 跳转activity
     */
    protected void gotoActivity(Class<?> cls, int requestCode) {
        gotoActivity(cls, null, requestCode);
    }

    /**
     * 跳转activity
     */
    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null, -1);
    }

}
