/*
 * Contract for the personal info screen: the presenter loads and changes user info, binds WeChat
 * and unbinds WeChat or email, and the view gets updated UserInfoBean data or a bind or unbind
 * success signal.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.ModifyUserinfoBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;

public interface UserInfomationConstract {
    interface UserInfomationView {
        void changeUserInfo(UserInfoBean userInfoBean);

        void getUserInfo(UserInfoBean userInfoBean);

        void bindSuccess();

        void unBindSuccess();
    }

    interface UserInfomationPresenter {
        void getUserInfo();

        /**
         * Takes the modified fields as a ModifyUserinfoBean, while the view's changeUserInfo
         * callback receives a full UserInfoBean.
         */
        void changeUserInfo(ModifyUserinfoBean modifyUserinfoBean);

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
