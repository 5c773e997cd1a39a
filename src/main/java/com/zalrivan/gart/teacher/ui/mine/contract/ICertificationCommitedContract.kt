/*
 * Certification status contract: a parameterless load whose RealNameResultBean comes back through
 * getData.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.RealNameResultBean

interface ICertificationCommitedContract {
    interface View {
        fun getData(bean: RealNameResultBean)
    }

    interface Presenter {
        fun getData()

    }
}
