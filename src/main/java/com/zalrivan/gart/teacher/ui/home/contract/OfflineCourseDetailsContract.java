/*
 * Declares the offline course details contract: map-driven requests for order details and for
 * course collection, each with a view callback carrying its bean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CollectionBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;

import java.util.Map;

public interface OfflineCourseDetailsContract {

    interface View {

        /**
         * Shares its name with the presenter request but receives the OfflineCourseDetailsBean2
         * result instead of a map.
         */
        void getOrderDetails(OfflineCourseDetailsBean2 bean);

        void onCourseCollection(CollectionBean bean);

    }


    interface Presenter {

        void getOrderDetails(Map<String, Object> paramsMap);
        void getCourseCollection(Map<String, Object> paramsMap);


    }
}
