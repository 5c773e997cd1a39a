/*
 * Makes one round trip: commit sends a SignForNumQuestBean and the view gets a SignForNumBean
 * back.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean

interface ISignForNumContract {
    interface View {
        fun commit(bean: SignForNumBean)
    }
    interface Presenter {
        fun commit(questBean: SignForNumQuestBean)
    }
}
