/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit), a source module not published anywhere:
 * the kit's login state. The IM login itself is V2TIMManager's; the kit keeps the user signature in its general config.
 */
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKitImpl {

    public static void setLogin(String userId, String userSig) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setUserSig(userSig);
    }
}
