/*
 * Binds each time slot's short name to the cv_date view and sets its selected and enabled states
 * from the item.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.GetTimeBean;

public class TimeSelectAdapter extends BaseQuickAdapter<GetTimeBean.DomaindataDTO, BaseViewHolder> {
    public TimeSelectAdapter() {
        super(R.layout.time_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTimeBean.DomaindataDTO item) {
        // The selected state comes from isSelected(), while the enabled state is true only when
        // getSelected() returns exactly "Y".
        helper.getView(R.id.cv_date).setSelected(item.isSelected());
        helper.setText(R.id.cv_date, item.getShortnamecn());
        helper.setEnabled(R.id.cv_date,"Y".equals(item.getSelected()));
    }
}
