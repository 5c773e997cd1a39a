/*
 * Comment page contract with three requests, each answered on its own view callback: a count, a
 * list page chosen by MyCommentQuestBean, and a course comment setting whose inputs arrive as a
 * loose string-keyed map.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.CommentCountBean
import com.zalrivan.gart.teacher.bean.CommentListSetBean
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean

interface IMyCommentContract {
    interface View {
        fun getCount(bean:CommentCountBean)
        fun getList(bean: TeacherInfoEvaluateBean)

        fun onCourseCommentSet(bean: CommentListSetBean)
    }

    interface Presenter {
        fun getCount()
        fun getList(questBean: MyCommentQuestBean)

         fun getCourseCommentSet(map:Map<String, Any>)
    }
}
