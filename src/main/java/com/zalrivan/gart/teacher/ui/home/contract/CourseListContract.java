/*
 * Declares the home course list contract: a presenter with two map-driven requests, one for title
 * data and one for the course list, and a view with a callback carrying each bean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeTitleBean;

import java.util.Map;

public interface CourseListContract {

    interface View {

        void onHomeTitleDate(HomeTitleBean bean);
        void onCourseListDate(HomeCourseListBean bean);

    }


    interface Presenter {

        void getHomeTitleDate(Map<String, Object> paramsMap);
        void getCourseListDate(Map<String, Object> paramsMap);
    }
}
