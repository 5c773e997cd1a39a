/*
 * Opens the in-app web page from intents and from the login screen's agreement link. It checks the
 * loaded URL and the toolbar title, then calls the page bridge's methods directly as the page
 * script would. bridge() finds the WebView under ll_web and asks its shadow for the object
 * registered under the name "android". Through that object the tests close the page, log out and
 * share.
 */
package com.zalrivan.gart.teacher.ui.other;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.LoginActivity;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.ui.other.activity.AndroidWithJs;
import com.zalrivan.gart.teacher.ui.other.activity.LoginByVcodeV2Activity;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page and the page's "android" bridge. */
public class WebActivityTest extends JobTest {

    private WebActivity web;

    private void open(Intent intent) {
        web = open(WebActivity.class, intent);
    }

    /**
     * Depth-first search, because the WebView sits somewhere below ll_web rather than being that
     * view. It returns null when no WebView is found.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page's script reaches as window.android. */
    private AndroidWithJs bridge() {
        return (AndroidWithJs) shadowOf(webView(web.findViewById(R.id.ll_web))).getJavascriptInterface("android");
    }

    @Test
    public void theAgreementLinkOpensItsPageOnTheH5Server() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_useragreement).performClick();
        Intent page = nextStarted();
        assertStarts(WebActivity.class, page);
        open(page);
        // Built from the backend's HTTP port plus the agreement path, so the link must point at
        // the local test server.
        assertEquals("http://127.0.0.1:" + backend.httpPort() + "/#/teacher/common/userAgreement",
                shadowOf(webView(web.findViewById(R.id.ll_web))).getLastLoadedUrl());
        // The link passes no title, so the toolbar title stays empty.
        assertEquals("", text(web, R.id.tv_toolbartitle));
    }

    @Test
    public void aTitledPageShowsItsTitleAndCanCloseItself() {
        open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "暑期美育季").putExtra("url", "http://test.example:10012/#/h5/activity/summer"));
        assertEquals("暑期美育季", text(web, R.id.tv_toolbartitle));
        assertEquals("http://test.example:10012/#/h5/activity/summer", shadowOf(webView(web.findViewById(R.id.ll_web))).getLastLoadedUrl());
        bridge().exitPage();
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePageLoggingOutEndsTheSessionAndOffersTheLogin() {
        login();
        open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://test.example:10012/#/h5"));
        bridge().loginOut();
        // Logging out from the page clears the session at once, before any screen opens.
        assertFalse(AppManager.isLogin());
        // one-tap login is not available here, so the phone login opens
        assertStarts(LoginByVcodeV2Activity.class, nextStarted());
    }

    @Test
    public void thePageSharesThroughThePopupWhichCopiesTheLink() {
        open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://test.example:10012/#/h5"));
        // The share payload as the page sends it: a JSON string whose url field is what the copy
        // action should put on the clipboard.
        bridge().share("{\"type\":-1,\"shareType\":2,\"id\":\"CO1001\",\"title\":\"素描基础入门\",\"content\":\"从线条到光影\","
                + "\"imgUrl\":\"http://test.example/c.png\",\"url\":\"http://test.example:10012/#/h5/course/CO1001\"}");
        // The popup is shown through the main looper, so it must be idled before the latest popup
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://test.example:10012/#/h5/course/CO1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
