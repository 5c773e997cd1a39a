/*
 * Generic base activity on top of AbstractSimpleActivity that adds helpers subclasses call
 * directly: page counters for refresh and load-more lists, null-tolerant Intent extra readers,
 * resource and toast shortcuts, WebActivity launchers, keyboard, clipboard and dialer helpers, and
 * a toolbar setup. Login gating lives here too: checkState2Login asks AppManager for a token and
 * offers a dialog leading to LoginActivity, and toQuickLogin, called by AppDataManager when a
 * login becomes invalid, tries one-tap phone authentication before falling back to the
 * verification-code screen. onDestroy stops LatteLoader before the parent teardown.
 */
package com.zalrivan.gart.teacher.base.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.MainActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.PhoneNumberAuthUtils;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.util.regex.Pattern;

public abstract class BaseActivity<T> extends AbstractSimpleActivity {
    protected AppCompatImageView common_toolbar_back, common_toolbar_right_iv;
    /**
     * The class type parameter T only types this field.
     */
    public T mPresenter;
    protected TextView common_toolbar_title;
    protected AppCompatTextView common_toolbar_right_tv;
    protected LinearLayoutCompat common_ll_title;
    /**
     * Paging starts at page 1 with 10 items per page; getRefresh and getLoadMore update these
     * before a request.
     */
    protected int mPageNum = 1, mPageSize = 10;
    protected int refreshType = 0;//1：refresh 2：load more

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * 重置刷新
     */
    protected void getRefresh() {
        this.mPageNum = 1;
        this.refreshType = 1;
    }

    /**
     * 叠加刷新
     */
    protected void getLoadMore() {
        // Each call moves one page forward: after getRefresh and two load-mores, mPageNum is 3 and
        // refreshType is 2. Nothing here caps the page number.
        this.mPageNum++;
        this.refreshType = 2;
    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * Returns an empty string only when the Intent has no extras; with extras but no such key,
     * Bundle.getString gives null.
     */
    public String getIntentString(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        return extras.getString(key);
    }

    public int getIntentInt(String key) {
        return getIntentInt(key, false);
    }

    /**
     * The same default covers no extras and a missing key: chosen gives -1, otherwise 0, so
     * getIntentInt("id", true) without an id returns -1, which can mark absence where 0 is a valid
     * value.
     */
    public int getIntentInt(String key, boolean chosen) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return chosen ? -1 : 0;
        }
        return extras.getInt(key, chosen ? -1 : 0);
    }

    /**
     * Like the double, boolean and long readers below, a missing key yields the Bundle default of
     * 0 or false, the same as having no extras.
     */
    public float getIntentFloat(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return 0.0f;
        }
        return extras.getFloat(key);
    }

    public double getIntentDouble(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return 0.0;
        }
        return extras.getDouble(key);
    }

    public boolean getIntentBoolean(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        return extras.getBoolean(key);
    }

    public long getIntentLong(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return 0;
        }
        return extras.getLong(key);
    }


    /**
     * @param stringID 获得字符资源
     * @return
     */
    protected String getResouceString(int stringID) {
        return getResources().getString(stringID);
    }

    /**
     * @param id 获取Drawable资源
     * @return
     */
    protected Drawable getResouceDrawable(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    /**
     * @param id 获取颜色资源
     * @return
     */
    protected int getResourceColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * 显示myToast
     *
     * @param msg
     */
    public void toast(Object msg) {
        // msg must be non-null because toString is called on it; the toast is centred on screen.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg.toString());
    }


    public boolean checkState2Login() {
        // Returns false at once, without waiting for the dialog; only the confirm choice opens
        // LoginActivity, the other starts nothing.
        if (!AppManager.isLogin()) {
            CommonDialog dialog = new CommonDialog(mContext, "您的登录已失效，请重新登录！", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        gotoActivity(LoginActivity.class);
                    }
                }
            });
            dialog.setPositiveButton("立即登录").setNegativeButton("下次再说").show();
            return false;
        }

        return true;
    }

    /**
     * 一键登录
     */
    public void toQuickLogin() {
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthUtils.getInstance().initPhoneNumberAuth(this);
        // When the one-tap environment is available, a login token is requested with a 5000 ms
        // timeout; otherwise LoginByVcodeV2Activity opens instead.
        if (mPhoneNumberAuthHelper.checkEnvAvailable()) {
            int timeOutMs = 5000;
            mPhoneNumberAuthHelper.getLoginToken(this, timeOutMs);

        } else {
            ActivityUtils.startActivity(this, LoginByVcodeV2Activity.class);
        }
    }


    public void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("position", 0);
        ActivityUtils.startActivity(intent);
    }

    protected void showToast(String str) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(str.toString());
    }

    protected void showToast(@StringRes int id) {
        showToast(getString(id));
    }


    /**
     * 打开h5 web界面
     *
     * @param url
     */
    protected void openH5WebView(String url) {
        Intent webview = new Intent(this, WebActivity.class);
        // The path is appended directly to the base returned by ServerConfig.h5, with no separator
        // added, so url must already carry any leading character it needs.
        webview.putExtra("url", String.format("%s%s", ServerConfig.h5("http://test.teacher-app.example:10012/#"), url));
        ActivityUtils.startActivity(webview);
    }

    /**
     * 打开web界面
     *
     * @param url
     */
    protected void openWebView(String url) {
        Intent webview = new Intent(this, WebActivity.class);
        // The URL is passed unchanged, unlike openH5WebView, which prefixes the H5 base.
        webview.putExtra("url", url);
        ActivityUtils.startActivity(webview);
    }

    protected void openTitleWebView(String title, String url) {
        Intent webview = new Intent(this, WebActivity.class);
        webview.putExtra("title", title);
        webview.putExtra("url", url);
        ActivityUtils.startActivity(webview);
    }

    protected void show() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
//打开输入法
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void hide(AppCompatEditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 背景透明
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 removes the dim flag; any other value, such as 0.5f, keeps a dim layer
        // behind the window while setAttributes applies the alpha.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //移除遮盖层
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //添加遮盖层
        }
        getWindow().setAttributes(lp);
    }

    // 复制
    public void copy(String copy) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The text goes into the clipboard under the fixed label Label, then a confirmation toast
        // is shown.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", copy));
        toast("已复制到剪切板");
    }

    // 打电话
    public void callPhone(String content) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must place the
        // call, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content)));
    }

    /**
     * 获取状态栏高度，通过资源id方式获取
     *
     * @param context
     * @return
     */
    protected int getInternalDimensionSize(Context context) {
        // Reads the platform status_bar_height dimen through both the app's resources and the
        // system's. When the system value is smaller, the app value is rescaled by system density
        // over app density and rounded half away from zero: 72 px at app density 3.0 with system
        // density 2.75 gives 66.0, rounded to 66. Returns 0 when the resource id is missing or not
        // found.
        int result = 0;
        String key = "status_bar_height";

        try {
            int resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                final Resources res = context.getResources();
                int realSizeFromSize = res.getDimensionPixelSize(resourceId);
                final Resources res2 = Resources.getSystem();
                int realSizeFromRes = res2.getDimensionPixelSize(resourceId);
                if (realSizeFromRes < realSizeFromSize) {
                    float densityRes = context.getResources().getDisplayMetrics().density;
                    float densitySystem = Resources.getSystem().getDisplayMetrics().density;
                    float densityMul = realSizeFromSize * densitySystem / densityRes;
                    realSizeFromRes = (int) (densityMul >= 0.0f ? densityMul + 0.5f : densityMul - 0.5f);
                }
                result = realSizeFromRes;
            }
        } catch (Resources.NotFoundException ignore) {
        }

        return result;
    }

    protected static Boolean checkRegex(Pattern pattern, String value) {
        // matches() requires the whole value to match, not a substring; a null value throws.
        return pattern.matcher(value).matches();
    }


    protected void setToolbar(@StringRes int titleStringRes) {
        setToolbar(getString(titleStringRes));
    }

    protected void setToolbar(String toolbarTitle) {
        // The layout must include iv_toolbarback and tv_toolbartitle, or the calls below throw
        // NullPointerException; the right icon, right text and title bar lookups are only stored
        // for subclasses.
        common_toolbar_back = findViewById(R.id.iv_toolbarback);
        common_toolbar_title = findViewById(R.id.tv_toolbartitle);
        common_toolbar_right_iv = findViewById(R.id.iv_toolbarmenu);
        common_toolbar_right_tv = findViewById(R.id.tv_toolbarmenu);
        common_ll_title = findViewById(R.id.ll_bg);
        // This replaces the back listener set in initBackEvent with an equivalent one that
        // finishes the activity.
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A title that CheckUtil.isNotEmpty rejects shows as empty text.
        common_toolbar_title.setText(CheckUtil.isNotEmpty(toolbarTitle) ? toolbarTitle : "");
    }

    protected void gotoActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative requestCode means no result is wanted; the shorter overloads pass -1 and a
        // null bundle, which is skipped above.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    protected void gotoActivity(Class<?> clazz, Bundle bundle) {
        this.gotoActivity(clazz, bundle, -1);
    }

    protected void gotoActivity(Class<?> clazz, int requestCode) {
        this.gotoActivity(clazz, null, requestCode);
    }

    protected void gotoActivity(Class<?> clazz) {
        this.gotoActivity(clazz, null, -1);
    }


    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the decor view's window token, so no particular EditText is
        // needed.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The loading indicator is stopped first, ahead of the parent's unbinding and
        // unregistering.
        LatteLoader.stopLoading();
        super.onDestroy();
    }

}
