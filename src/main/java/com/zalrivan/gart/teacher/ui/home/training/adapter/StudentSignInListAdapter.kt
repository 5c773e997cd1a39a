/*
 * Binds each student sign-in record to a list row. The row shows a numbered title, the adjusted
 * course name, and a status icon and label chosen from the record's state code.
 */
package com.zalrivan.gart.teacher.ui.home.training.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.bean.StudentSignRecordBean

class StudentSignInListAdapter : BaseQuickAdapter<StudentSignRecordBean.RowsBean, BaseViewHolder>(R.layout.student_sign_in_list_item){

    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, item: StudentSignRecordBean.RowsBean?) {
        val imageView= helper.getView<ImageView>(R.id.iv_status)
        // The title is signnum, a dot, then classname, so 3 and "Piano" give "3.Piano". A null
        // item renders "null.null" instead of throwing.
        helper.setText(R.id.tv_student_title,String.format("%s.%s",item?.signnum,item?.classname))
                .setText(R.id.tv_sign_time,item?.adjcoursename)
        // Only 1002, 1006 and 1012 get their own icon and label. Any other code, and a null item,
        // falls to the not-signed-in branch.
        when(item?.state){
            1002 -> {imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_sign_in_success))
                helper.setText(R.id.tv_status,"已签到")
            }
            1006 -> {imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_leave))
                helper.setText(R.id.tv_status,"请假")
            }
            1012 -> {imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_miss_class))
                helper.setText(R.id.tv_status,"缺课")
            }
            else -> {imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_sign_in_failed))
                helper.setText(R.id.tv_status,"未签到")
            }
        }
    }

}
