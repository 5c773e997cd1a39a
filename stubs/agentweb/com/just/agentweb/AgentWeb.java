// Stand-in for AgentWeb (com.just.agentweb): a WebView put into a parent layout, with a progress line on top, that
// keeps links inside itself, with JavaScript objects, back navigation and lifecycle calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView webView;
    private final ViewGroup layout;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, IAgentWebSettings settings) {
        webView = new WebView(activity);
        // A plain WebViewClient keeps every link inside this WebView. AgentWeb's own default
        // client can also hand links such as tel: to other apps.
        webView.setWebViewClient(new WebViewClient());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        frame.addView(progressBar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        layout = frame;
        parent.addView(frame, params);
        if (settings != null) {
            settings.toSetting(webView);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
            }
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /**
     * Goes one page back; false when there is no page to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                ((ViewGroup) layout.getParent()).removeView(layout);
                webView.destroy();
            }
        };
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(activity, parent, params);
        }
    }

    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this);
        }
    }

    public static class CommonBuilder {
        private final IndicatorBuilder target;
        private IAgentWebSettings settings;

        CommonBuilder(IndicatorBuilder target) {
            this.target = target;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(target.activity, target.parent, target.params, settings));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Here ready does nothing, since the constructor has already applied the settings. In
         * AgentWeb this step runs the setup, and go runs it if it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
