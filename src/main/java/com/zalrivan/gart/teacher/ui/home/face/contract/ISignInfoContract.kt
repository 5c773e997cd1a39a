package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean

/**
 * These callbacks take non-null beans. Search and commit share one request bean type.
 */
interface ISignInfoContract {
    interface View {
        fun search(bean: SignForNumBean)
        fun commit(bean: BaseBean)
    }
    interface Presenter {
        fun commit(questBean: SignForNumQuestBean)
        fun search(questBean: SignForNumQuestBean)
    }
}
