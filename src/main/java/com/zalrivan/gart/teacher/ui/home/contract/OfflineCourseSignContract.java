/*
 * Declares a one-request contract: the presenter's getCourseList takes a single string and the
 * view's same-named method receives an OfflineCourseGetListBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.OfflineCourseGetListBean;

public interface OfflineCourseSignContract {

    interface View {

        void getCourseList(OfflineCourseGetListBean bean);

    }


    interface Presenter {

        void getCourseList(String bean);

    }
}
