/*
 * Downloads an APK with OkHttp into an app folder on external storage, shows progress in a
 * notification and an optional button label, then opens the system installer. Call an
 * initNotification overload first, because download's callbacks use the context, notification
 * manager and builder it stores, and install needs the context. The OkHttp callback runs off the
 * main thread, so button text changes are posted to the button's own thread. All of this state
 * lives on the single shared instance.
 */
package com.zalrivan.gart.teacher.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.zalrivan.gart.teacher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateApkUtil {
    private static UpdateApkUtil updateApkUtil;
    /**
     * Computed once at class load from the external storage root; downloads go into its app
     * subfolder.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().toString() + "/app";
    /**
     * Only one of builder and compatBuilder is set, chosen by SDK level in initNotification;
     * changeNotifacation makes the same choice, so the two checks must stay in step.
     */
    private NotificationCompat.Builder compatBuilder;
    private Notification.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private AppCompatActivity context;
    private File apkFile;
    /**
     * Null until the two-argument initNotification sets it; the one-argument overload does not
     * clear it.
     */
    private AppCompatTextView tvConfirm;
    public static UpdateApkUtil getInstance() {
        if (updateApkUtil == null) {
            updateApkUtil = new UpdateApkUtil();
        }
        return updateApkUtil;
    }

    private UpdateApkUtil() {
    }

    /**
     * 下载
     *
     * @param url      网络路径
     * @param fileName 文件名字
     */
    public void download(String url, String fileName) {
        // An existing file with the same name is deleted so the new download starts from an empty
        // file.
        apkFile = new File(PATH, fileName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // Accept-Encoding identity asks for an uncompressed body, so contentLength can report the
        // real byte count that the percentage divides by.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.dTag("am", "onFailure");
                showFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                //储存下载文件的目录
                File dir = new File(PATH);
                // Creates the folder before the output stream is opened, which would fail if the
                // folder were missing.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    // A non-2xx reply closes the response and only switches the button to its
                    // retry label; nothing is written.
                    if (!response.isSuccessful()) {
                        response.close();
                        showFailed();
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Without a known length (total is -1 or 0) the file still downloads, but
                        // no progress is shown.
                        if (total > 0) {
                            // sum 512000 of total 1024000 gives 0.5 * 100 = 50; the cast
                            // truncates, so 99.9% shows as 99.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //假如需要更新UI,如：下载进度
                            changeNotifacation(progress);
                        }
                    }
                    // Flushes before installing so the installer sees every byte; the streams are
                    // closed only later, in finally.
                    fos.flush();
                    //下载完成，启动安装
                    install(apkFile);
                } catch (Exception e) {
                    // Read, write and install errors all end here and show the retry label.
                    LogUtils.dTag("am", "onFailure");
                    showFailed();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Builds the progress notification without posting it; the first notify happens at the first
     * progress update. Keeps any tvConfirm stored by an earlier two-argument call.
     */
    public UpdateApkUtil initNotification(AppCompatActivity context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Service.NOTIFICATION_SERVICE);
        //在Android 8.0中，通知必须被分配到一个频道(channel)，否则不显示，因为有了通知和频道的分离，影响到了app开发者。旧的可以直接弹出通知，也不需要关注通知属性(声音、振动、横幅等)。而Android 8.0要求所有发送的通知的channel要符合用户的期望和体验。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id reuses the package name and must match setChannelId below.
            NotificationChannel channel = new NotificationChannel(this.context.getPackageName(), "message", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this.context)
                    .setChannelId(this.context.getPackageName())
                    .setContentText(String.format("%s%s", this.context.getResources().getString(R.string.download_progress), ":0%"))
                    .setProgress(100, 0, false)
                    //这里建议换成对应app的图标
                    .setSmallIcon(R.mipmap.ic_launcher);
            notification = builder.build();
        } else {
            compatBuilder = new NotificationCompat.Builder(this.context)
                    .setContentText(String.format("%s%s", this.context.getResources().getString(R.string.download_progress), ":0%"))
                    .setProgress(100, 0, false)
                    //这里建议换成对应app的图标
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setChannelId(this.context.getPackageName());
            notification = compatBuilder.build();
        }

        return this;
    }

    /**
     * Same setup as the one-argument overload, plus the button that shows progress text and the
     * retry label.
     */
    public UpdateApkUtil initNotification(AppCompatActivity context, AppCompatTextView tvConfirm) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Service.NOTIFICATION_SERVICE);
        //在Android 8.0中，通知必须被分配到一个频道(channel)，否则不显示，因为有了通知和频道的分离，影响到了app开发者。旧的可以直接弹出通知，也不需要关注通知属性(声音、振动、横幅等)。而Android 8.0要求所有发送的通知的channel要符合用户的期望和体验。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(this.context.getPackageName(), "message", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this.context)
                    .setChannelId(this.context.getPackageName())
                    .setContentText(String.format("%s%s", this.context.getResources().getString(R.string.download_progress), ":0%"))
                    .setProgress(100, 0, false)
                    //这里建议换成对应app的图标
                    .setSmallIcon(R.mipmap.ic_launcher);
            notification = builder.build();
        } else {
            compatBuilder = new NotificationCompat.Builder(this.context)
                    .setContentText(String.format("%s%s", this.context.getResources().getString(R.string.download_progress), ":0%"))
                    .setProgress(100, 0, false)
                    //这里建议换成对应app的图标
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setChannelId(this.context.getPackageName());
            notification = compatBuilder.build();
        }
        this.tvConfirm = tvConfirm;
        return this;
    }

    /**
     * 进度栏更新
     */
    public void changeNotifacation(int progress) {

        // Notification id 1 is reused, so each update replaces the previous one instead of
        // stacking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setProgress(100, progress, false);
            builder.setContentText(String.format("%s%s%s%s", this.context.getResources().getString(R.string.download_progress), ":", progress, "%"));
            notification = builder.build();
            notificationManager.notify(1, notification);
        } else {
            compatBuilder.setProgress(100, progress, false);
            compatBuilder.setContentText(String.format("%s%s%s%s", this.context.getResources().getString(R.string.download_progress), ":", progress, "%"));
            notification = compatBuilder.build();
            notificationManager.notify(1, notification);
        }
        // 进度在下载线程里回调，按钮文字回到主线程再改
        if (tvConfirm != null) {
            // post runs setText on the view's UI thread; the progress value is captured for that
            // run.
            tvConfirm.post(() -> tvConfirm.setText("下载中 (" + progress + "%)"));
        }
    }

    /**
     * 下载失败：按钮改为重新下载，强制更新页据此可以再点
     */
    private void showFailed() {
        // Only changes the label; the notification keeps its last progress.
        if (tvConfirm != null) {
            tvConfirm.post(() -> tvConfirm.setText("重新下载"));
        }
    }

    /**
     * 安装
     */
    private void install(File file) {
        //android N以上和N以下会稍有不同
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 and later need a content URI with read permission for the installer;
            // getUriForFile throws if the file lies outside the provider's configured paths.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //第二个参数，即清单文件中配置的authorities
            Uri fileuri = FileProvider.getUriForFile(context,
                    "com.zalrivan.gart.teacher.fileprovider",
                    file);
            intent.setDataAndType(fileuri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        }
        // Uses the activity stored by initNotification; if none was set, this throws a
        // NullPointerException.
        context.startActivity(intent);
    }

}
