/*
 * Pairs two list fetches that share types: each presenter method takes a StudentListQuestBean, and
 * each view callback receives a LeaveRecordBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract

import com.zalrivan.gart.teacher.bean.LeaveRecordBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean

interface ILeaveRecordContract {
    interface View{
        fun getData(bean:LeaveRecordBean)
        fun getStudentData(bean:LeaveRecordBean)
    }
    interface Presenter{
        fun getData(questBean:StudentListQuestBean)
        fun getStudentData(questBean:StudentListQuestBean)
    }
}
