/*
 * Binds one row per teacher service price. The scheduling type picks the service name and a price
 * suffix. The item's type flag then chooses between two layouts: an opened service with a priced
 * title and a "设置" button, or a not-yet-opened one with only the name and an "开通" button. Each
 * bind logs the adapter position and the flag through LogUtil.e.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;

public class TeacherServiceAdapter extends BaseQuickAdapter<TeacherInfoBean.SchedulingpricesBean, BaseViewHolder> {
    public TeacherServiceAdapter() {
        super(R.layout.item_teacher_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean.SchedulingpricesBean item) {
        String prefix = "";
        String name = null;
        // 2000 maps to 作品点评 and 2001 to 视频连线, both with an empty suffix. 3000 and 3001 map to
        // 1V1面授 with the suffix "起" placed after the price.
        if (item.getSchedulingtype() ==  2000){
            name = "作品点评";
        }else if (item.getSchedulingtype() == 2001){
            name = "视频连线";
        }else if (item.getSchedulingtype() ==  3000 || item.getSchedulingtype() == 3001){
            name = "1V1面授";
            prefix = "起";
        }else {
            prefix = null;
        }


        // Only the exact "Y" counts as opened. Its title reads name, " · ", "¥", the
        // NumberUtils.setMoney price and then the suffix, so a 3000 row ends in "起".
        if("Y".equals(item.getType())){
            helper.setText(R.id.item_set_title,String.format("%s%s%s",name, " · ","¥"+ NumberUtils.setMoney(item.getSellingprice()) +prefix))
                    .setText(R.id.tv_btn,"设置")
                    .setText(R.id.item_set_content,item.getInfomessage());
            LogUtil.e("服务的下标11："+helper.getAdapterPosition()+":状态:"+item.getType());
        }else {
            helper.setText(R.id.item_set_title,name)
                    .setText(R.id.tv_btn,"开通")
                    .setText(R.id.item_set_content,item.getInfomessage());
            LogUtil.e("服务的下标22："+helper.getAdapterPosition()+":状态:"+item.getType());
        }

    }
}
