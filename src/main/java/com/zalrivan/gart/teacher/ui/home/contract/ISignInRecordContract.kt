/*
 * Pairs three sign-in record fetches, all driven by a StudentListQuestBean: getData returns a
 * CourseSignRecordBean, getStudentSign a StudentSignRecordBean, and getStudentCourseList a course
 * list.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.CourseSignRecordBean
import com.zalrivan.gart.teacher.bean.StudentCourseListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.StudentSignRecordBean

interface ISignInRecordContract {
    interface View{
        fun getData(bean:CourseSignRecordBean)
        fun getStudentSign(bean:StudentSignRecordBean)
        /**
         * Unlike the other callbacks, this one receives a plain List of StudentCourseListBean
         * rather than a wrapper bean, so an empty result arrives as an empty list.
         */
        fun getStudentCourseList(list:List<StudentCourseListBean>)
    }
    interface Presenter{
        fun getData(questBean:StudentListQuestBean)
        fun getStudentSign(questBean:StudentListQuestBean)
        fun getStudentCourseList(questBean:StudentListQuestBean)
    }
}
