/*
 * Contract for the profile screen: the presenter fetches user data, sign-in counts, app version
 * and audit info, links a push client id and requests an IM user signature, each with a matching
 * view callback.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;

import java.util.Map;

public interface MineContract {
    interface View {
        void onMineDate(UserInfoBean bean);

        void onMineOnError(int code, String msg);

        void onCodeSignIn(SignForNumBean bean);
        void queryAppVersion(AppVersionBean bean);
        void queryAuditingApp(AuditingAppBean bean);
        /**
         * Receives a customer id and its signature; MineFragment uses the pair to log in to the IM
         * service.
         */
        void userSign(String id, String sign);
    }

    interface Presenter {

        void getMineDate();
        void queryCodeSignIn(SignForNumQuestBean bean);
        void queryAppVersion(int customerType);
        void userSign(String customerId);

        void queryAuditingApp(Map<String, Object> paramsMap);

        void linkDevice(String clientId);
    }
}
