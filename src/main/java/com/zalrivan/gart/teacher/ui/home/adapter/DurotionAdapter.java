/*
 * Renders each TeacherTypeBean as a text label in teacher_type_item and copies the bean's isSel
 * flag into the view's selected state.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.TeacherTypeBean;

public class DurotionAdapter extends BaseQuickAdapter<TeacherTypeBean, BaseViewHolder> {

    public DurotionAdapter() {
        super(R.layout.teacher_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTypeBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        // Set on every bind, so a recycled row drops the selection of the item it showed before.
        tv_type.setSelected(item.isSel());
        tv_type.setText(item.getName());
    }
}
