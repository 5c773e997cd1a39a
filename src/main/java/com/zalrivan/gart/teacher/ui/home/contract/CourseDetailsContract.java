/*
 * Declares the view and presenter sides of a course details screen: course data, lesson video
 * lookup, course comments and comment settings, mostly requested with parameter maps.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.CourseDetailsPlayBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;

import java.util.Map;

public interface CourseDetailsContract {

    interface View {

        void onCourseDetailsDate(CourseListBean bean);
        void queryVideoByLessionId(VideoByLessonBean bean);
        /**
         * This callback and queryVideoByLessionId both concern lesson video but deliver different
         * bean types, so an implementer must handle each separately.
         */
        void queryVideoByLession(CourseDetailsPlayBean bean);
        void onCourseComment(CommentListBean bean);

        void onCourseCommentSet(CommentListSetBean bean);

    }


    interface Presenter {

        void getCourseDetailsDate(Map<String, Object> paramsMap);
        /**
         * Takes the study record's fields as separate typed arguments rather than a map, and this
         * contract declares no view callback named for its result.
         */
        void createCustomerstudy(double moneyAmount,String orderid,String userid,String remark,int signCustomerStudyStatus,int testType);

        /**
         * Takes the class and lesson ids as two plain strings instead of a parameter map.
         */
        void queryVideoByLessonId(String klassId,String lessonId);
        void getCourseComment(Map<String, Object> paramsMap);
        void getCourseCommentSet(Map<String, Object> paramsMap);


    }
}
