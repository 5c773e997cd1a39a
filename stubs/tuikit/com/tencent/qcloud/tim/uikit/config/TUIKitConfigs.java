/* Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the kit's settings, of which the app uses the general config. */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    /** The logged-in user's signature; the kit has no screens here to show the nickname and avatar on. */
    public static class GeneralConfig {
        private String userSig;

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public void setUserNickname(String userNickname) {
        }

        public void setUserFaceUrl(String userFaceUrl) {
        }
    }
}
