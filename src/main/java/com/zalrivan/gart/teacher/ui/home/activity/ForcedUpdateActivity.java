/*
 * Full-screen update prompt that downloads a new APK from the URL passed under URLDATE. The
 * confirm button requests storage read and write permission and, once both are granted, starts a
 * download through UpdateApkUtil, which is handed the button. The toolbar close icon and the back
 * key both open a dialog. That dialog either retries the update, or posts MainFinishEvent,
 * finishes and calls RichText.recycle.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.event.MainFinishEvent;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.utils.UpdateApkUtil;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

public class ForcedUpdateActivity extends BaseActivity {

    public static final String URLDATE = "dateUrl";

    private String url;
    /**
     * True until the first download starts. After that, a press starts a new download only when
     * the button text is the retry label.
     */
    private boolean isDownloadBoo = true;

    @BindView(R.id.confirm)
    AppCompatTextView tvConfirm;

    @Override
    protected int setLayout() {
        return R.layout.act_forced_update;
    }

    @Override
    protected void initView() {
        setToolbar("");
        url = getIntentString(URLDATE);
        common_toolbar_back.setImageResource(R.drawable.ic_updete_close);
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialog();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDownload();
            }
        });
    }

    private void setDownload(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new NetObserver<Permission>(ForcedUpdateActivity.this) {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // requestEachCombined emits one combined Permission, granted only if both
                    // permissions are. The first press downloads; later presses download only
                    // while the button reads "重新下载", so one showing "下载中..." is ignored.
                    if (isDownloadBoo||tvConfirm.getText().toString().trim().equals("重新下载")) {
                        downloadApk(url);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    toast("获取权限失败");
                } else {
                    toast("权限获取失败，请前往设置页面授权");
                }
            }
        });
    }

    /**
     * 开始更新app
     * @param url 下载地址
     */
    private void downloadApk(String url) {
        String[] contents;
        // 取URL最后一段作为文件名
        contents = url.split("/");
        // The last path segment becomes the file name: "a/b/app.apk" gives "app.apk".
        String fileName = contents[contents.length - 1];

        UpdateApkUtil.getInstance()
                .initNotification(this, tvConfirm)
                .download(url, fileName);
        toast("开始下载，请稍微等待一下");
        tvConfirm.setText("下载中...");
        // Blocks repeat downloads until the button text becomes the retry label.
        isDownloadBoo = false;
    }

    private void setDialog() {

        CommonDialog commonDialog = new CommonDialog(mContext, "确定退出不更新嘛,不更新将会退出应用!", new CommonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm goes through setDownload again, with the same permission request and
                // download guard.
                if (confirm) {
                    setDownload();
                } else {
                    // MainFinishEvent is posted before this screen finishes, then RichText.recycle
                    // is called.
                    EventBus.getDefault().post(new MainFinishEvent());
                    finish();
                    RichText.recycle();
                }
            }
        }).setPositiveButton("立即更新").setNegativeButton("退出应用");
        commonDialog.show();
    }

    @Override
    public void onBackPressedSupport() {
        setDialog();
    }
}
