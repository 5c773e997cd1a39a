/*
 * Defines the course-list exchange: the presenter takes a query bean, and the view is handed the
 * resulting course list bean.
 */
package com.zalrivan.gart.teacher.ui.classschedule.contract

import com.zalrivan.gart.teacher.bean.TeacherCourseListBean
import com.zalrivan.gart.teacher.bean.TeacherCourseListQuestBean

/**
 * 课程列表view与presenter
 */
interface IClassScheduleContract {

    interface View {

        fun getCourseList(bean: TeacherCourseListBean)
    }

    interface Presenter {

        fun getCourseList(questbean: TeacherCourseListQuestBean)

    }
}
