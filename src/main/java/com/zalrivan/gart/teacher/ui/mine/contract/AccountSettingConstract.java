/*
 * Declares the view and presenter pair for account settings: the presenter loads user info and
 * binds or unbinds a WeChat or email link, and the view has one callback for each of these
 * requests.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.UserInfoBean;

/**
 * @Description: 账号设置
 */
public interface AccountSettingConstract {
    interface AccountSettingView {
        void getUserInfo(UserInfoBean userInfoBean);

        void bindSuccess();

        void unBindSuccess();
    }

    interface AccountSettingPresenter {
        void getUserInfo();

        void bindWechat(String openid,
                        String unionid,
                        String nickname,
                        String thumbnail,
                        String gender,
                        String country,
                        String province,
                        String city,
                        String xcxOpenID);

        void unBindWechatAndEmail(int type, int id);
    }
}
