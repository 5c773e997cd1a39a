/*
 * The presenter loads the service list with no arguments and stops a service with a
 * StopFaceServiceQuestBean. The view receives a FaceServiceListBean and a StopServiceBean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract

import com.zalrivan.gart.teacher.bean.FaceServiceListBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean

interface IFaceSetContract {
    interface View {
        fun queryFaceServiceList(bean: FaceServiceListBean)
        fun stopService(bean: StopServiceBean)
    }
    interface Presenter {
        fun queryFaceServiceList()
        fun stopService(questBean: StopFaceServiceQuestBean)
    }
}
