/*
 * Declares the refuse order contract: fetch the refuse options with no parameters, confirm a
 * refusal from a map, and a separate face refusal step.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.RefuseOrderBean;

import java.util.List;
import java.util.Map;

public interface RefuseOrderContract {

    interface View {
        void onRefuseOrder(List<RefuseOrderBean> bean);
        void onRefuseOrderConfirm(CommonBean bean);
        /**
         * Takes no data, unlike the presenter method of the same name, which takes a parameter
         * map.
         */
        void faceRefuse1();
    }


    interface Presenter {

        void getRefuseOrder();

        void getRefuseOrderConfirm(Map<String, Object> paramsMap);
        void faceRefuse1(Map<String, Object> paramsMap);
    }
}
