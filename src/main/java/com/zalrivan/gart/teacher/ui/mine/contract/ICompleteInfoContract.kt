/*
 * Personal information contract: the presenter loads a PersonMaterialBean and sends a
 * CompleteInfoCommitQuestBean through either commit or modify, while the view declares callbacks
 * for the load and the commit result.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CompleteInfoCommitQuestBean
import com.zalrivan.gart.teacher.bean.PersonMaterialBean

interface ICompleteInfoContract {
    interface View {
        fun getData(bean: PersonMaterialBean)
        fun commit(bean: BaseBean)

    }

    interface Presenter {
        fun getData()
        fun commit(questBean: CompleteInfoCommitQuestBean)
        fun modify(questBean: CompleteInfoCommitQuestBean)

    }
}
