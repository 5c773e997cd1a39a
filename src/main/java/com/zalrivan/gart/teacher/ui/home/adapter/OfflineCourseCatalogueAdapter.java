/*
 * Lists course chapters, one partent_courseitem row per chapter, showing the chapter name.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;

public class OfflineCourseCatalogueAdapter extends BaseQuickAdapter<OfflineCourseDetailsBean2.ChaptersBean, BaseViewHolder> {

    public OfflineCourseCatalogueAdapter() {
        super(R.layout.partent_courseitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseDetailsBean2.ChaptersBean item) {
        helper.setText(R.id.label_group_normal,item.getName());

        // item_center_line is hidden on every row, because setGone with false sets it to GONE.
        helper.setGone(R.id.item_center_line,false);
    }
}
