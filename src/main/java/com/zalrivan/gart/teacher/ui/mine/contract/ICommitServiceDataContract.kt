/*
 * Service data submission contract: both presenter calls take no arguments, and each returns a
 * SubmitStatusBean or a plain BaseBean to the view.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.SubmitStatusBean

interface ICommitServiceDataContract {
    interface View {
        fun getStatus(bean: SubmitStatusBean)
        fun commit(bean: BaseBean)

    }

    interface Presenter {
        fun getStatus()
        fun commit()

    }
}
