/*
 * Declares the contract for listing a teacher's courses: map-driven requests for organization
 * course sorts, organization courses, teacher info courses and all teacher course data, each with
 * a view callback.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeCourseSortBean;
import com.zalrivan.gart.teacher.bean.TeacherAllCourseBean;

import java.util.List;
import java.util.Map;

public interface TeacherAllCourseContract {

    interface View {

        /**
         * Sort entries arrive as a bare list, while organization and teacher courses both arrive
         * as HomeCourseListBean.
         */
        void onOrganizationCourseSort(List<HomeCourseSortBean> bean);
        void onOrganizationCourse(HomeCourseListBean bean);
        void onTeacherInfoCourse(HomeCourseListBean bean);
        void onTeacherAllCourseDate(TeacherAllCourseBean bean);
    }


    interface Presenter {

        void getOrganizationCouresSort(Map<String, Object> paramsMap);

        void getOrganizationCoures(Map<String, Object> paramsMap);
        void getTeacherInfoCoures(Map<String, Object> paramsMap);

        void getTeacherAllCourseDate(Map<String, Object> paramsMap);
    }
}
