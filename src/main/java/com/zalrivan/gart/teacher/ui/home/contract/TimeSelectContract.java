/*
 * Declares the time selection contract, with one request for online time slots and one for offline
 * ones.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.GetTimeBean;
import com.zalrivan.gart.teacher.bean.GetTimeQuestBean;
import com.zalrivan.gart.teacher.bean.OfflineGetTimeBean;

import java.util.Map;

public interface TimeSelectContract {

    interface View {

        void setTime(GetTimeBean bean);
        void offlineSetTime(OfflineGetTimeBean bean);

    }


    interface Presenter {

        /**
         * Takes a GetTimeQuestBean request object rather than a map, unlike offlineGetTime.
         */
        void getTime(GetTimeQuestBean paramsMap);
        void offlineGetTime(Map<String, Object> paramsMap);


    }
}
