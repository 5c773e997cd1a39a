// Stand-in for the YXing scanner (com.yxing): starts the scanner activity for a result (request code 1, the code text
// under the extra "code"); from the fragment when one is given, so the result reaches the fragment. There is no camera
// here, so the look of the scan view (frame, shadow, scan line, sound) has nothing to apply to.
package com.yxing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yxing.bean.ScanRect;

public class ScanCodeConfig {
    public static final int QUESTCODE = 1;

    private final Activity activity;
    private final Fragment fragment;

    private ScanCodeConfig(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder create(Activity activity, Fragment fragment) {
        return new Builder(activity, fragment);
    }

    public void start(Class<? extends Activity> scanActivity) {
        Intent intent = new Intent(activity, scanActivity);
        if (fragment != null) {
            fragment.startActivityForResult(intent, QUESTCODE);
        } else {
            activity.startActivityForResult(intent, QUESTCODE);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder setStyle(int style) {
            return this;
        }

        public Builder setPlayAudio(boolean playAudio) {
            return this;
        }

        public Builder setScanRect(ScanRect scanRect, boolean limitScanArea) {
            return this;
        }

        public Builder setShowFrame(boolean showFrame) {
            return this;
        }

        public Builder setFrameColor(int frameColor) {
            return this;
        }

        public Builder setFrameRaduis(int frameRadius) {
            return this;
        }

        public Builder setFrameWith(int frameWidth) {
            return this;
        }

        public Builder setFrameLenth(int frameLength) {
            return this;
        }

        public Builder setShowShadow(boolean showShadow) {
            return this;
        }

        public Builder setScanMode(int scanMode) {
            return this;
        }

        public Builder setScanDuration(long scanDuration) {
            return this;
        }

        public Builder setScanBitmapId(int scanBitmapId) {
            return this;
        }

        public Builder setShaowColor(int shadowColor) {
            return this;
        }

        public ScanCodeConfig buidler() {
            return new ScanCodeConfig(activity, fragment);
        }
    }
}
