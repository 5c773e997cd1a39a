/*
 * Declares the contract for two home face lists plus confirm and grab actions; the two list
 * callbacks share the HomeOnlineBean type, and both actions answer with CommonBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.HomeOnlineBean;

import java.util.Map;

public interface HomeFaceContract {

    interface View {

        void onHomeFaceOne(HomeOnlineBean bean);
        void onHomeFaceTwo(HomeOnlineBean bean);
        void onHomeFaceConfirm(CommonBean bean);
        void onHomeFaceGrab(CommonBean bean);
    }


    interface Presenter {

        void getHomeFaceOne(Map<String, Object> paramsMap);
        void getHomeFaceTwo(Map<String, Object> paramsMap);
        /**
         * Confirm and grab take a single id string rather than a parameter map.
         */
        void getHomeFaceConfirm(String id);
        void getHomeFaceGrab(String id);
    }
}
