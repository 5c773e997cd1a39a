// Stand-in for the TRTC video call module (com.tencent.liteav): there is no call service here, so a call isn't placed;
// the user is told so.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.content.Context;
import android.widget.Toast;

import com.tencent.liteav.login.UserModel;

import java.util.List;

public class TRTCVideoCallActivity {

    public static void startCallSomePeople(Context context, List<UserModel> models, String groupId, String roomId) {
        Toast.makeText(context, "视频通话暂不可用", Toast.LENGTH_SHORT).show();
    }
}
