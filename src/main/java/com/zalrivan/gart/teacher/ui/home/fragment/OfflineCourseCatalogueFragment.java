/*
 * Shows a course's chapters as a vertical list, one row per chapter. The adapter is created with
 * the fragment, so initData can hand it chapters before or after initView attaches it to the list.
 * initView needs mRv to be bound before it runs.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;
import com.zalrivan.gart.teacher.ui.home.adapter.OfflineCourseCatalogueAdapter;

import java.util.List;

/**
 * 作用：线下课程详情的目录，一行一个章节
 */
public class OfflineCourseCatalogueFragment extends BaseFragment {

    @BindView(R.id.mRv)
    RecyclerView mRv;
    private OfflineCourseCatalogueAdapter catalogueAdapter = new OfflineCourseCatalogueAdapter();

    @Override
    protected int setLayout() {
        return R.layout.frg_offline_course_catalogue;
    }

    @Override
    protected void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(catalogueAdapter);
    }

    /**
     * setNewData replaces the whole list rather than appending to it.
     */
    public void initData(List<OfflineCourseDetailsBean2.ChaptersBean> chapters) {
        catalogueAdapter.setNewData(chapters);
    }
}
