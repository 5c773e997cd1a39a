/*
 * Hosts a web page in AgentWeb inside ll_web, with a default progress indicator and settings from
 * AgentWebSetting, and exposes AndroidWithJs to the page. The back key steps through web history
 * before it leaves the screen, and a WebReloadEvent reloads the page. Pause, resume and destroy
 * reach the web view before the activity's own handling.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.WebReloadEvent;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页：extra url 为地址，title 为标题（可不传）。页面通过 android 对象调用 AndroidWithJs。
 */
public class WebActivity extends BaseActivity {

    AppCompatTextView tvToolbartitle;
    AppCompatImageView ivToolbarend;

    private AgentWeb agentWeb;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvToolbartitle.setText(getIntentString("title"));
        // The value -1 is MATCH_PARENT for both width and height, so the web view fills the
        // container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.ll_web), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AgentWebSetting(this))
                .createAgentWeb()
                .ready()
                .go(getIntentString("url"));
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidWithJs(this, agentWeb));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_toolbarback) {
            finish();
        }
    }

    /**
     * 登录成功后重新加载，页面拿到新的登录状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(WebReloadEvent event) {
        // The event is handled on the main thread, where WebView calls must run.
        agentWeb.getWebCreator().getWebView().reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页里后退
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // In all three lifecycle callbacks the web view is notified before super is called.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
