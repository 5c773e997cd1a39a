/*
 * Keeps every loader dialog it opens in a static list, so any caller's stopLoading closes all of
 * them at once. Dialogs are created and shown here, so calls belong on the main thread.
 */
package com.zalrivan.gart.teacher.net.progress;

import android.content.Context;

import com.zalrivan.gart.teacher.weigets.dialog.ArtLoaderDialog;

import java.util.ArrayList;

/**
 * 加载框：startLoading 显示，stopLoading 关闭所有正在显示的
 */
public class LatteLoader {
    /**
     * Shared across all requests; entries stay until the next stopLoading, even if the back key
     * already closed them.
     */
    private static final ArrayList<ArtLoaderDialog> LOADERS = new ArrayList<>();

    public static void startLoading(Context context) {
        show(new ArtLoaderDialog(context), true);
    }

    public static void startLoading(Context context, String text) {
        show(new ArtLoaderDialog(context, text), true);
    }

    /**
     * cancelable 为 false 时返回键也关不掉
     */
    static void startLoading(Context context, boolean cancelable) {
        show(new ArtLoaderDialog(context), cancelable);
    }

    private static void show(ArtLoaderDialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (ArtLoaderDialog dialog : LOADERS) {
            // Skips dialogs already closed, for example by the back key on a cancelable loader.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Emptied after dismissing so the next startLoading starts a fresh set.
        LOADERS.clear();
    }
}
