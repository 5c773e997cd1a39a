/*
 * Lists the teacher's courses for one status, with load-more, pull-to-refresh, a shimmer
 * placeholder and a reported count. getIntent packs type, status and class code id into the
 * arguments. initView reads them, maps status to actionType and sets up the list, and
 * onLazyInitView sends the first request. The presenter answers in onCourseListDate, which fills
 * the list, hides the placeholder and posts a CourseEvent. A CourseListEvent with the same status
 * changes the sort and reloads.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeTitleBean;
import com.zalrivan.gart.teacher.event.CourseEvent;
import com.zalrivan.gart.teacher.event.CourseListEvent;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherCourseAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.CourseListContract;
import com.zalrivan.gart.teacher.ui.home.presenter.CourseListPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListFragment extends BaseFragment<CourseListPresenter> implements CourseListContract.View {

    public static final String CLASSCODEID = "classcodeid";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView mRvCourse;
    private TeacherCourseAdapter teacherCourseAdapter;
    private RefreshManager<HomeCourseListBean.RowsBean> refreshManager;
    private String classcodeid;
    private int type;//所属类型
    private int status;//课程状态 0全部  1上架  2下架
    private int actionType = 0;
    private String sort = "createdtimestamp";  //按什么排序
    private SkeletonScreen skeletonScreen;

    /**
     * Supplies the arguments bundle that initView reads back through getArguments().
     */
    public static CourseListFragment getIntent(int type, int status, String classcodeid) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(STATUS, status);
        bundle.putString(CLASSCODEID, classcodeid);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments((bundle));
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_course;
    }


    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        mPresenter = new CourseListPresenter(_mActivity, this);

        type = getArguments().getInt(TYPE);
        status = getArguments().getInt(STATUS);
        classcodeid = getArguments().getString(CLASSCODEID);

        // Status 1 (listed) becomes 1000, status 2 (unlisted) becomes 1001, and any other value, 0
        // included, becomes 0. Example: getIntent(t, 2, id) requests with actiontype 1001.
        if (status == 1) {
            actionType = 1000;
        } else if (status == 2) {
            actionType = 1001;
        } else {
            actionType = 0;
        }

        // The refresh listeners are set first. setTeacherCourseAdapter then builds the adapter,
        // refreshManager and the skeleton, which wraps that adapter.
        setRefreshLayout();
        setTeacherCourseAdapter();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first page is requested here rather than in initView, so loading waits for the
        // lazy-init callback.
        getDate();
    }

    private void setSkeleton() {
        // Covers the list with 10 shimmering copies of the placeholder row layout, swept over 1200
        // ms at a 20 degree angle, until onCourseListDate hides it.
        skeletonScreen =
                Skeleton.bind(mRvCourse)
                        .adapter(teacherCourseAdapter)
                        .shimmer(true)
                        .angle(20)
                        .frozen(false)
                        .duration(1200)
                        .color(R.color.shimmer_color_app)
                        .count(10)
                        .load(R.layout.item_course_list_news_s)
                        .show();
    }


    /**
     * Sort and action type come from fields, and paging comes from the base class; the reply
     * arrives in onCourseListDate.
     */
    private void getDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("actiontype", actionType);
        map.put("sort", sort);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);

        mPresenter.getCourseListDate(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(CourseListEvent event) {
        // Only the list whose status matches reacts. The event id becomes the sort field, and
        // refreshType is set to 1 before reloading.
        if (event.getStatus() == status) {
            sort = event.getId();
            refreshType = 1;
            getDate();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }


    private void setTeacherCourseAdapter() {
        mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCourse.addItemDecoration(new ListItemDecoration(mContext, 16, R.color.white));
        teacherCourseAdapter = new TeacherCourseAdapter(0);
        mRvCourse.setAdapter(teacherCourseAdapter);
        teacherCourseAdapter.setEmptyView(JumpHelper.setNullRv(mContext, getResouceDrawable(R.drawable.ic_null_course), getResouceString(R.string.course_null)));

        teacherCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Courses of type 2000 do not open; every other type opens the details screen with
                // its id and 1.
                if (teacherCourseAdapter.getItem(position).getCoursetype() != 2000) {
                    CourseDetailsActivity.startActivity(mContext,
                            teacherCourseAdapter.getItem(position).getCourseid(), 1);
                }
            }
        });

        refreshManager = new RefreshManager<>(refreshLayout, teacherCourseAdapter);

        setSkeleton();

    }

    private void setRefreshLayout() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
                getDate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
                getDate();
            }
        });
    }


    @Override
    public void onCourseListDate(HomeCourseListBean bean) {
        // Rows are applied only when CheckUtil accepts the list, so an empty or missing page
        // leaves the adapter as it was.
        if (CheckUtil.isListNotNull(bean.getRows()))
            refreshManager.changeData(refreshType, bean.getRows());

        // The skeleton is hidden in every case. The count posted next is the adapter's whole size,
        // not this page's: after two pages of 10 rows it is 20.
        skeletonScreen.hide();
        //  通知当前列表的类型与数量
        EventBus.getDefault().post(new CourseEvent(status, teacherCourseAdapter.getData().size()));

    }

    @Override
    public void onHomeTitleDate(HomeTitleBean bean) {
    }

}
