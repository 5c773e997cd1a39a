/*
 * Real-name result contract: a parameterless load that returns a RealNameResultBean to getData.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.RealNameResultBean

interface IRealNameResultContract {
    interface View {
        fun getData(bean: RealNameResultBean)
    }

    interface Presenter {
        fun getData()
    }
}
