/*
 * Declares a one-request contract for following a teacher from an offline course introduction,
 * with the result delivered as a FollowBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.FollowBean;

import java.util.Map;

public interface OfflineCourseTroductionContract {

    interface View {

        void onTeacherInfoFollow(FollowBean bean);

    }


    interface Presenter {
        void getTeacherInfoFollow(Map<String, Object> paramsMap);

    }
}
