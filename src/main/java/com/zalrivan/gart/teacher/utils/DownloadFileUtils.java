/*
 * A lazily created single instance wraps FileDownloader to fetch a list of URLs either one after
 * another or all at once. Callers chain setters for the URLs, listener, retry count and optional
 * save path, then call start or startTogether. setFiles must come first, because both start
 * methods iterate paths. The settings live on the shared instance and stay in place for later
 * callers until overwritten. Every task is forced to re-download, tagged with its 1-based list
 * position, and reported through the single listener.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.StringUtils;
import com.zalrivan.gart.teacher.core.AppKey;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件批量下载
 */
public class DownloadFileUtils {
    private List<String> paths;
    private FileDownloadListener downloadListenner;
    private int autoRetryTime = 1;
    private static DownloadFileUtils downloadFileUtils;
    private String downloadPath;

    /**
     * setup runs only once, when the first instance is built, with the context passed at that
     * time.
     */
    private DownloadFileUtils(Context context) {
        FileDownloader.setup(context);
    }

    public static DownloadFileUtils getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (downloadFileUtils == null) {
            downloadFileUtils = new DownloadFileUtils(context);
        }
        return downloadFileUtils;
    }

    /*
     * 下载链接
     * */
    public DownloadFileUtils setFiles(List<String> list) {
        this.paths = list;
        return this;
    }

    /*
     *下载监听
     *
     * */
    public DownloadFileUtils setFileDownloadListenner(FileDownloadListener listener) {
        this.downloadListenner = listener;
        return this;
    }

    /*
     * 重连次数
     * */
    public DownloadFileUtils setAutoRetryTimes(int autoRetryTime) {
        this.autoRetryTime = autoRetryTime;
        return this;
    }


    public void cancel() {
        FileDownloader.getImpl().unBindService();
    }

    public void start() {
        List<BaseDownloadTask> tasks = new ArrayList<>();
        BaseDownloadTask downloadTask;
        for (int i = 0; i < paths.size(); i++) {
            downloadTask = FileDownloader.getImpl().create(paths.get(i))
                    .setPath((StringUtils.isEmpty(downloadPath)) ? getDownloadPath(paths.get(i)) : downloadPath).setForceReDownload(true);
            // The tag is the 1-based position, so the listener can tell tasks apart and the first
            // URL has tag 1.
            tasks.add(downloadTask.setTag(i + 1));
        }

        FileDownloadQueueSet set = new FileDownloadQueueSet(downloadListenner);
        set.setAutoRetryTimes(autoRetryTime);
        // Tasks run one at a time in list order, and the retry count applies to each task.
        set.downloadSequentially(tasks);
        set.start();
    }


    public void startTogether() {
        List<BaseDownloadTask> tasks = new ArrayList<>();
        BaseDownloadTask downloadTask;
        for (int i = 0; i < paths.size(); i++) {
            downloadTask = FileDownloader.getImpl().create(paths.get(i))
                    .setPath((StringUtils.isEmpty(downloadPath)) ? getDownloadPath(paths.get(i)) : downloadPath).setForceReDownload(true);
            tasks.add(downloadTask.setTag(i + 1));
        }
        FileDownloadQueueSet set = new FileDownloadQueueSet(downloadListenner);
        set.setAutoRetryTimes(autoRetryTime);
        // All tasks are queued to run in parallel under the same listener and retry count.
        set.downloadTogether(tasks);
        set.start();
    }

    /**
     * 设置下载保存路径
     *
     * @param downloadPath 保存路径，为空时自动生成
     */
    public DownloadFileUtils setDownloadPath(String downloadPath){
        this.downloadPath=downloadPath;
       return this;
    }



    private String getDownloadPath(String url) {
        // The extension is everything after the last dot in the whole URL, so a query string stays
        // in it. With no dot, index is -1 and the whole URL is used. For example, a URL ending
        // "clip.mp4" saves as milliseconds, a random 0–999 and ".mp4" inside the AppKey folder
        // under external storage.
        int index = url.lastIndexOf(".");
        String substring = url.substring(index + 1);//得到后缀
        int i = (int) (Math.random() * 1000);//随机数
        String downloadPath = Environment.getExternalStorageDirectory() + File.separator + AppKey.STRORAG_ZALRIVAN + File.separator + String.format("%s%s.%s", System.currentTimeMillis(), i, substring);
        return downloadPath;
    }

}
