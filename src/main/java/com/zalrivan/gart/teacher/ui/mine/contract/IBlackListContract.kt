package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.BlackListQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean

/**
 * The blacklist is loaded as a page of students, and removing one takes the same request as the
 * student page's, with status 1000.
 */
interface IBlackListContract {
    interface View {
        fun getBlackList(bean: StudentOfflineCourseBean)
        fun gotoBlackList(bean: BaseBean)
    }
    interface Presenter {
        fun getBlackList(questBean: BlackListQuestBean)
        fun gotoBlackList(questBean: GoToBlackListQuestBean)
    }
}
