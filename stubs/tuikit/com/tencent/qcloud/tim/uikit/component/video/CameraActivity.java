/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): its camera screen ("camera_type" 257 photo,
 * 258 video, 259 both), whose camera engine is not here. It takes no picture: it tells mCallBack the camera is
 * unavailable and closes.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class CameraActivity extends Activity {
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallBack != null) {
            mCallBack.onError("CameraActivity", -1, "camera unavailable");
        }
        finish();
    }
}
