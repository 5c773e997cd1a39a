/*
 * Adjusts the WebView settings AgentWeb applies: it takes the settings the base class builds for a
 * WebView, switches on DOM storage, sets the standard cache mode and returns the same settings
 * object.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class AgentWebSetting extends AbsAgentWebSettings {

    private Context context;

    public AgentWebSetting( Context context) {
        this.context = context;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Calling super first keeps the base defaults, so the two lines below change only DOM
        // storage and cache mode. LOAD_DEFAULT lets the WebView use its cache according to the
        // HTTP caching headers.
        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
        WebSettings webSettings = iAgentWebSettings.getWebSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return iAgentWebSettings;
    }


}
