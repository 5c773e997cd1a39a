/*
 * Base activity that fixes portrait orientation, inflates the subclass layout, binds ButterKnife
 * views and sets up the status bar through ImmersionBar before handing control to the subclass
 * hooks. onCreate runs a fixed order: setLayout, setContentView, bind, onViewCreated, back-button
 * wiring, status bar, initView, then ArtAop registration. It also hides the soft keyboard when a
 * touch lands outside the focused EditText, reports resume and pause to MobclickAgent, and
 * releases the binding, EventBus registration and network listener in onDestroy.
 */
package com.zalrivan.gart.teacher.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.umeng.analytics.MobclickAgent;

import deal.ArtAop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractSimpleActivity extends SupportActivity {
    private Unbinder unBinder;
    private ImmersionBar immersionBar;
    public Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //把固定竖屏放在第一个super.onCreate前面调用。
        super.onCreate(savedInstanceState);

        //输入法可能顶到布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = LayoutInflater.from(AbstractSimpleActivity.this).inflate(setLayout(), null);
        setContentView(view);
        // mContext is set before onViewCreated and initView so both hooks can use it.
        mContext = this;
        // Binding must follow setContentView because ButterKnife looks views up in the content
        // view; initView runs after it, so subclasses can use bound fields there.
        unBinder = ButterKnife.bind(this);
        onViewCreated();
        initBackEvent(view);
        initImmersionBar();
        initView();
        ArtAop.init(this);
        ArtAop.regiestNetworkListenner(this);
    }

    /**
     * 如果id有重复，取到那个是不固定的
     *
     * @param view
     */
    private void initBackEvent(View view) {
        // Any view in the layout with id iv_toolbarback finishes the activity when clicked;
        // layouts without it get no handler.
        View common_toolbar_back = view.findViewById(R.id.iv_toolbarback);
        if (common_toolbar_back != null) {
            common_toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * Both branches assign immersionBar, so after onCreate it is non-null, which setWhiteFont and
     * setBackFont rely on; the text colour follows isDark().
     */
    private void initImmersionBar() {
        View v_immersion = findViewById(R.id.v_immersion);
        if (v_immersion != null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar
                    .statusBarView(v_immersion)
                    .keyboardEnable(true)
                    .statusBarDarkFont(isDark())
                    .init();
        } else {
            immersionBar = ImmersionBar.with(this);
            immersionBar
                    .statusBarView(v_immersion)
                    .keyboardEnable(true)
                    .statusBarDarkFont(isDark())
                    .init();
        }
    }

    /**
     * Builds a fresh ImmersionBar with keyboard handling turned off; the null check only confirms
     * that onCreate has already run initImmersionBar.
     */
    protected void softKeyboardAdaptive() {
        if (immersionBar != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .init();
        }
    }

    AppCompatEditText editText = null;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN a touch outside the focused EditText hides the keyboard and clears focus,
        // then dispatch continues normally so the touched view still gets the event.
        if (isInteceptEditText()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = this.getCurrentFocus();

                if (isShouldHideInput(view, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        KeyboardUtils.hideSoftInput(view);
                        view.clearFocus();
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // Events other than a down go straight to the window and then onTouchEvent, without
            // passing through the superclass dispatchTouchEvent.
            return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 判断是否需要隐藏输入法
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText focus returns false, so no keyboard is hidden. Bounds use strict
        // comparisons: for an EditText at left 100, top 200, size 300 by 80, a touch at x 400 or y
        // 280 already counts as outside. As a side effect the field editText keeps the last
        // AppCompatEditText checked, or null.
        if (v instanceof EditText) {
            editText = v instanceof AppCompatEditText ? (AppCompatEditText) v : null;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        } else {
            return false;
        }
    }


    /**
     * 设置白色状态栏文字
     */
    protected void setWhiteFont() {
        // Needs immersionBar, which initImmersionBar sets in onCreate; called before that it
        // throws NullPointerException.
        immersionBar.statusBarDarkFont(false, 0f);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    /**
     * 设置黑色状态栏文字
     */
    protected void setBackFont() {
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped, and the field is nulled so a repeated call does nothing.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        EventBus.getDefault().unregister(this);
        // The network listener is removed only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            ArtAop.unRegiestNetworkListenner(this);
        }
    }


    /**
     * Source-only annotation holding the string codes for dark and white status bar text.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusBarType {
        String Dark = "0", White = "1";
    }

    /**
     * 返回一个用于显示界面的布局id
     */
    protected abstract int setLayout();

    /**
     * 初始化View
     */
    protected abstract void initView();

    protected abstract void onViewCreated();

    /**
     * Return false to turn off the tap-outside keyboard hiding in dispatchTouchEvent.
     */
    protected boolean isInteceptEditText() {
        return true;
    }

    /**
     * Decides the status bar text colour in initImmersionBar; true means dark text.
     */
    protected boolean isDark() {
        return true;
    }
}
