/*
 * Declares the teacher info contract: map-driven presenter requests for follow, profile data,
 * courses, comment settings and evaluations, with a view callback carrying each bean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;

import java.util.Map;

public interface TeacherInfoContract {

    interface View {

        void onTeacherInfoFollow(FollowBean bean);
        /**
         * The only callback without a bean; it carries no error details, so the view cannot tell
         * from this call alone which request failed.
         */
        void onTeacherInfoError();

        void onTeacherInfoDate(TeacherInfoBean bean);
        void onTeacherInfoCourse(HomeCourseListBean bean);

        void onCourseCommentSet(CommentListSetBean bean);

        void onTeacherInfoEvaluate(TeacherInfoEvaluateBean bean);

    }


    interface Presenter {

        void getTeacherInfoFollow(Map<String, Object> paramsMap);
        void getTeacherInfoDate(Map<String, Object> paramsMap);
        void getTeacherInfoCoures(Map<String, Object> paramsMap);
        void getCourseCommentSet(Map<String, Object> paramsMap);
        void getTeacherInfoEvaluate(Map<String, Object> paramsMap);
    }
}
