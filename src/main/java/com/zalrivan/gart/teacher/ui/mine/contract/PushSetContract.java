/*
 * Contract for push settings: the presenter lists a customer's push switches and saves one by id
 * and status, and the view gets both results.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.PushStatusBean;

import java.util.List;

public interface PushSetContract {
    interface View {
        void queryCustomerPushSet(List<PushStatusBean> list);

        void saveCustomerPushSet(PushStatusBean bean);
    }

    interface Presenter {
        void queryCustomerPushSet();

        void saveCustomerPushSet(int id, int pushstatus);
    }
}
