/*
 * Complaint list contract: a MyCommentQuestBean request is answered with a NewsAllBean delivered
 * to the view's getList.
 */
package com.zalrivan.gart.teacher.ui.mine.contract

import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.NewsAllBean

interface IComplaintContract {
    interface View {
        fun getList(bean: NewsAllBean)
    }

    interface Presenter {
        fun getList(questBean: MyCommentQuestBean)


    }
}
