/*
 * Shows a paged, pull-to-refresh list of students for one course, filtered by the action type
 * given at creation. initView reads the arguments, builds the adapter and refresh manager,
 * attaches the refresh listeners and requests the first page, in that order, so refreshManager
 * exists before any response arrives. Each request goes through the presenter's getStudentList and
 * returns in onStudentList. That method hands the rows to RefreshManager together with the current
 * refreshType. The paging values mPageNum, mPageSize and refreshType are inherited and are read
 * afresh at each request.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;
import com.zalrivan.gart.teacher.ui.home.adapter.StudentListAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.EvaluationAppealContract;
import com.zalrivan.gart.teacher.ui.home.presenter.EvaluationAppealPresenter;
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentListFragment extends BaseFragment<EvaluationAppealPresenter> implements EvaluationAppealContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    List<StudentListNewBean.RowsBean> mDate;
    private int actiontype;
    private String businessid;
    private StudentListAdapter studentListAdapter;
    private RefreshManager<StudentListNewBean.RowsBean> refreshManager;

    /**
     * Creates the fragment with actiontype and businessid in its arguments, which initView reads.
     * Creating it any other way leaves getArguments null.
     */
    public static StudentListFragment getInstance(int actiontype, String businessid) {
        StudentListFragment fragment = new StudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actiontype", actiontype);
        bundle.putString("businessid", businessid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mPresenter = new EvaluationAppealPresenter(_mActivity, this);

        Bundle bundle = getArguments();
        actiontype = bundle.getInt("actiontype");
        businessid = bundle.getString("businessid");

        setStudentListAdapter();
        setListener();
        getDate();
    }

    private void getDate() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // businessid is sent as the course id and actiontype as the performance filter. The page
        // number and size are read at call time.
        stringObjectMap.put("courseid", businessid);
        stringObjectMap.put("performance", actiontype);
        stringObjectMap.put("pageNum", mPageNum);
        stringObjectMap.put("pageSize", mPageSize);
        mPresenter.getStudentList(stringObjectMap);
    }

    private void setStudentListAdapter() {
        mDate = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new ListItemDecoration(mContext, 0.5f, R.color.theme_rv_line));
        studentListAdapter = new StudentListAdapter();
        mRv.setAdapter(studentListAdapter);

        // The adapter starts with the empty mDate list.
        studentListAdapter.setNewData(mDate);
        refreshManager = new RefreshManager<>(refreshLayout, studentListAdapter);

        // Placeholder with an icon and a "no student info" message, shown while the adapter has no
        // rows.
        studentListAdapter.setEmptyView(JumpHelper.setNullRv(mContext, getResouceDrawable(R.drawable.ic_null_follow_bg), "暂无学员信息"));


        studentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the student profile using the customer id of the tapped row.
                StudentInfoActivity.getInstance(mContext, studentListAdapter.getItem(position).getCustomerid());
            }
        });
    }

    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getLoadMore and getRefresh run before getDate, which reads mPageNum and
                // refreshType when it builds the request, so this order matters.
                getLoadMore();
                getDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
                getDate();
            }
        });
    }


    @Override
    public void onStudentList(StudentListNewBean bean) {
        // A null or empty rows list skips changeData, so the current list stays as it is.
        if (CheckUtil.isListNotNull(bean.getRows())) {
            refreshManager.changeData(refreshType, bean.getRows());
        }
    }

    @Override
    public void onEvaluationAppeal(CommonBean bean) {

    }

    @Override
    protected int setLayout() {
        return R.layout.common_refresh_rv;
    }
}
