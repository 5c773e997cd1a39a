/*
 * Declares the login contract: two map-driven presenter requests, one for login and one for a
 * login code.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;

import java.util.Map;

public interface LoginContract {

    interface View {

        /**
         * Reports the login outcome as a boolean plus a type string rather than as a response
         * bean.
         */
        void onLoginDate(boolean bean,String type);

        void onLoginCodeDate(CommonBean bean);

    }


    interface Presenter {

        void getLoginDate(Map<String, Object> paramsMap);

        void getLoginCodeDate(Map<String, Object> paramsMap);

    }
}
