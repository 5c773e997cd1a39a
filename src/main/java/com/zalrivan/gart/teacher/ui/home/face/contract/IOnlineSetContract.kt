/*
 * Has the same requests as IFaceSetContract, but the list callback receives a List of
 * OnlineServiceSetBean instead of a single wrapper bean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.bean.OnlineServiceSetBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean

interface IOnlineSetContract {
    interface View {
        fun queryFaceServiceList(bean: List<OnlineServiceSetBean>)
        fun stopService(bean: StopServiceBean)
    }
    interface Presenter {
        fun queryFaceServiceList()
        fun stopService(questBean: StopFaceServiceQuestBean)
    }
}
