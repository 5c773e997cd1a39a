/*
 * Bridge object whose @JavascriptInterface methods let page scripts in an AgentWeb view act on the
 * hosting activity: log out, close the page, save a base64 image to the gallery, or open a share
 * popup. Android runs these methods on a WebView background thread, so anything touching UI is
 * handed to the main thread first. share is the entry point for sharing: it stores the parsed
 * payload in shareBean, shareType and shareId. The popup and WeChat listeners set up in the
 * constructor read those fields later, so they depend on share having run first.
 */
package com.zalrivan.gart.teacher.ui.other.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.SavePictureBean;
import com.zalrivan.gart.teacher.bean.ShareBean;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.utils.ImageBase64Utils;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.SaveBitmapUtil;
import com.zalrivan.gart.teacher.utils.ShareUtils;
import com.zalrivan.gart.teacher.utils.WechatShareListenner;
import com.zalrivan.gart.teacher.utils.WechatUtil;
import com.zalrivan.gart.teacher.weigets.pop.SharePop;
import com.just.agentweb.AgentWeb;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AndroidWithJs {

    /**
     * Used for the clipboard, toasts, the permission request, finishing the page and posting work
     * to the UI thread.
     */
    private BaseActivity mActivity;
    private AgentWeb agentWeb;

    private SharePop sharePop;
    private String shareId;

    private static final int SHARE_NON = -1;
    private static final int SHARE_WECHAT = 0;
    private static final int SHARE_WECHATMOMENTS = 1;
    private static final int SHARE_COURSE = 2;
    private static final int SHARE_TEACHER = 1;
    private int shareType;


    /**
     * Holds the latest payload parsed by share. The popup callbacks read its title, content, image
     * and url.
     */
    ShareBean shareBean;


    public AndroidWithJs(BaseActivity activity, AgentWeb agentWeb) {
        mActivity = activity;
        this.agentWeb = agentWeb;
        sharePop = new SharePop(mActivity);
        // Registers the listeners once, at construction, so each later share call only has to
        // refresh the stored fields.
        setListenner();
    }

    private void setListenner() {

        // When WeChat reports a successful share, the type and id saved by the most recent share
        // call are passed on to shareCourse.
        WechatUtil.getInstance().setWechatShareListenner(new WechatShareListenner() {
            @Override
            public void success() {
                shareCourse(shareType, shareId);
            }
        });


        sharePop.setOnShareListenner(new SharePop.OnShareListenner() {
            @Override
            public void share(String type) {

                // The popup supplies only the chosen target type; every other share field comes
                // from the stored shareBean.
                ShareUtils.getInstance().shareWechatShare(type, shareBean.getTitle(), shareBean.getContent(),
                        shareBean.getImgUrl(), shareBean.getUrl());

            }

            @Override
            public void copyLink() {
                copy(shareBean.getUrl());
            }
        });


    }

    /**
     * Puts the text on the system clipboard as plain text, then confirms with a toast.
     */
    public void copy(String data) {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("Label", data);
        //把clip对象放在剪贴板中
        clipboardManager.setPrimaryClip(clipData);
        mActivity.toast("已复制到剪切板");
    }

    @JavascriptInterface
    public void toCourseDetails(String data) {

    }


    @JavascriptInterface
    public void loginOut() {

        // Logging out is delegated entirely to AppManager.loginInvalid with this activity.
        AppManager.loginInvalid(mActivity);

    }

    @JavascriptInterface
    public void exitPage() {
        mActivity.finish();

    }

    @JavascriptInterface
    public void savePicture(String courseStr) {
        // Permission requests and toasts need the UI thread, but this bridge method is called on a
        // background thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions permissions = new RxPermissions(mActivity);
                // requestEachCombined emits one Permission covering both storage permissions. It
                // is granted only if both are granted. shouldShowRequestPermissionRationale is set
                // when a denial can still be asked again; otherwise the user must grant the
                // permissions in Settings.
                permissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new NetObserver<Permission>(mActivity) {
                            @Override
                            public void onNext(Permission permission) {
                                if (permission.granted) {
                                    //申请的权限全部允许
                                    saveBitmap(courseStr);

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("获取权限失败");
                                } else {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("权限获取失败，请前往设置页面授权");
                                }
                            }
                        });
            }
        });
    }

    private void saveBitmap(String courseStr) {
        SavePictureBean savePictureBean = new Gson().fromJson(courseStr, SavePictureBean.class);
        String imgSource = savePictureBean.getImgSource();

        // imgSource may be a data URL, so only the text after the first comma is decoded. For
        // example, "data:image/png;base64,AAAA" becomes "AAAA". If there is no comma, indexOf
        // gives -1, plus 1 is 0, and the whole string is decoded.
        final Bitmap image = ImageBase64Utils.base64ToBitmap(imgSource.substring(imgSource.indexOf(",") + 1));
        // The helper reports success or failure as a boolean, and the user sees a matching toast.
        if (SaveBitmapUtil.saveImageToGallery(mActivity, image, null)) {
            mActivity.toast("保存成功");
        } else {
            mActivity.toast("保存失败");
        }
    }


    @JavascriptInterface
    public void share(String param) {
        // All three fields are set before the type check, so the WeChat success listener has the
        // id and type even when no popup is shown.
        ShareBean shareBean = new Gson().fromJson(param, ShareBean.class);
        this.shareBean = shareBean;
        shareType = shareBean.getShareType();
        shareId = shareBean.getId();
        LogUtil.e("推广分享的下标：" + shareBean.getType());


        //-1：分享弹窗
        if (shareBean.getType() == SHARE_NON) {
            // The popup must be shown on the UI thread, and this call arrives on the bridge
            // thread.
            mActivity.post(new Runnable() {
                @Override
                public void run() {
                    // Anchors the popup to the window's decor view at the bottom of the screen,
                    // with no offset.
                    sharePop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            });

            return;
        }

    }

    @JavascriptInterface
    public void toVipDetails(String s) {

    }

    @JavascriptInterface
    public void toSearch() {

    }

    @JavascriptInterface
    public void toBuyVip(String data) {

    }

    @JavascriptInterface
    public void toBuyMark(String data) {
    }


    private void shareCourse(int shareType, String shareId) {

    }


    public boolean isMainThread() {
        // Compares the main looper with the current thread's looper. A thread without a looper
        // gets null from myLooper, so the result is false there.
        return Looper.getMainLooper() == Looper.myLooper();
    }


}
