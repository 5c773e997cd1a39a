/*
 * Shows a paged, pull-to-refresh list of courses fetched by teacher id when type is 0 or by
 * organization id when type is 1, and for type 1 also a horizontal bar of course categories that
 * filters the list. getInstance packs type, status and both ids into the arguments; initView reads
 * them back, turns status into the request codes and builds the listeners, the category bar and
 * the course list. onLazyInitView sends the first requests through the presenter, whose callbacks
 * hand rows to RefreshManager and hide the skeleton placeholder. Refresh, load-more and category
 * taps all go back through setCourseDate, which reads the shared paging fields and the selected
 * category code.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.HomeCourseSortBean;
import com.zalrivan.gart.teacher.bean.TeacherAllCourseBean;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherCourseAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.TeacherAllCourseContract;
import com.zalrivan.gart.teacher.ui.home.presenter.TeacherAllCoursePresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.decoretion.HomeHotCursorDecoration;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherAllCourseFragment extends BaseFragment<TeacherAllCoursePresenter>
        implements TeacherAllCourseContract.View {
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String TEACHERID = "teacherId";
    public static final String ORGANIZATION_ID = "organizationId";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    //课程分类
    @BindView(R.id.mRv_sort)
    RecyclerView mRvSort;
    private TeacherCourseAdapter teacherCourseAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Status 0 maps to coursetype "" and businesstype "1000", 1 to "1000" and "1001", and any
     * other value to "2000" and "1002".
     */
    private int status;
    //类型，0老师课程，1机构课程
    private int type;
    private String teacherId;
    /**
     * Sent as the "coursetype" filter with every course request; an empty string is what status 0
     * sends.
     */
    private String coursetype;
    private String organizationId;
    private RefreshManager<HomeCourseListBean.RowsBean> refreshManager;
    /**
     * Used only in the category request made for type 1, never in the course list request.
     */
    private String businesstype;
    //机构课程分类
    private List<HomeCourseSortBean> courseSortList;
    private BaseQuickAdapter<HomeCourseSortBean,BaseViewHolder> quickAdapter;
    /**
     * Category filter for organization requests. It stays null until a chip is tapped, and tapping
     * the "全部" chip sets it back to null because that entry has a null id.
     */
    private String lclasscode;
    /**
     * True until the first organization response that passes the list check, so the category bar's
     * visibility is decided only once.
     */
    private boolean sortBoo=true;
    /**
     * Adapter position of the highlighted category chip. It starts at 0, so the "全部" chip is
     * highlighted before any tap, which matches the null lclasscode.
     */
    private int index=0;
    private List<String> mList;

    /**
     * initView reads the arguments without a null check, so the fragment must be created through
     * this method, never with the bare constructor.
     */
    public static TeacherAllCourseFragment getInstance(int type,int status,String teacherId,String organizationId) {
        TeacherAllCourseFragment teacherAllCourseFragment = new TeacherAllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(STATUS, status);
        bundle.putString(TEACHERID,teacherId);
        bundle.putString(ORGANIZATION_ID,organizationId);
        teacherAllCourseFragment.setArguments(bundle);
        return teacherAllCourseFragment;
    }

    @Override
    protected void initView() {
        // Builds the presenter before any request can be sent; onLazyInitView and the refresh
        // listener both go through mPresenter.
        mPresenter = new TeacherAllCoursePresenter(_mActivity, this);
        Bundle arguments = getArguments();
        status = arguments.getInt(STATUS);
        type = arguments.getInt(TYPE);
        courseSortList=new ArrayList<>();
        teacherId = arguments.getString(TEACHERID);
        organizationId =arguments.getString(ORGANIZATION_ID);
        // Example: status 1 leads to coursetype "1000" in every list request and businesstype
        // "1001" in the category request.
        if (status == 0) {
            coursetype = "";
            businesstype="1000";
        } else if (status == 1) {
            coursetype = "1000";
            businesstype="1001";
        }else {
            coursetype = "2000";
            businesstype="1002";
        }
        // setAllAdapter must run here, because it creates refreshManager and skeletonScreen, which
        // the response callbacks use after onLazyInitView sends its requests.
        setListener();
        setQuickAdapter();
        setAllAdapter();
    }
    private void setSkeleton() {
        skeletonScreen = Skeleton.bind(mRv)
                .adapter(teacherCourseAdapter)
                .shimmer(true)
                .angle(20)//shimmer angle
                .frozen(false)
                .duration(1200)//shimmer duration
                .color(R.color.shimmer_color_app)
                .count(10)
                .load(R.layout.item_course_list_news_s)
                .show();

    }

    /**
     * Chip highlighting is worked out in convert by comparing each row's adapter position with
     * index.
     */
    private void setQuickAdapter(){

        mRvSort.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        quickAdapter = new BaseQuickAdapter<HomeCourseSortBean, BaseViewHolder>(R.layout.adapter_indicator) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, HomeCourseSortBean item) {
                AppCompatTextView tv = helper.getView(R.id.item_tv_indicator);
                tv.setText(item.getClasscodename());
                if(index==helper.getAdapterPosition()){
                    tv.setBackgroundResource(R.drawable.home_btn_sel_bg);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    tv.setBackgroundResource(R.drawable.home_btn_nor_bg);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        mRvSort.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The chip's new position and category code are stored before the redraw and the
              // reload, so convert and setCourseDate both read the new values.
              index=position;
              lclasscode = (quickAdapter.getItem(position)).getClasscodeid();
              // Redraws every chip so the one that was selected before goes back to the normal
              // style.
              quickAdapter.notifyDataSetChanged();
              // getRefresh runs before setCourseDate, so any paging state it changes is already
              // set when the request map reads mPageNum.
              getRefresh();
              setCourseDate();
            }
        });
    }
    /**
     * Sets up the main list together with the refresh helper, the optional header, the empty view,
     * the item clicks and the skeleton.
     */
    private void setAllAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new HomeHotCursorDecoration(0, 0, 0, 16));

        teacherCourseAdapter = new TeacherCourseAdapter(type);
        mRv.setAdapter(teacherCourseAdapter);
        refreshManager = new RefreshManager<>(refreshLayout, teacherCourseAdapter);
        //只有老师自己的才需要添加头部
        if (type == 0){
            teacherCourseAdapter.addHeaderView(JumpHelper.setHeadRv(mContext));
        }
        teacherCourseAdapter.setEmptyView(JumpHelper.setNullRv(mContext,getResouceDrawable(R.drawable.ic_null_course),getResouceString(R.string.course_null)));
        teacherCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Courses whose coursetype is 2000 open the offline details screen; every other
                // course opens CourseDetailsActivity with the extra argument 1.
                if (teacherCourseAdapter.getItem(position).getCoursetype()==2000) {
                    OfflineCourseDetailsActivity.startActivity(mContext,teacherCourseAdapter.getItem(position).getCourseid());
                }else {
                    CourseDetailsActivity.startActivity(mContext, teacherCourseAdapter.getItem(position).getCourseid(), 1);
                }
            }
        });
        // Called last, after the adapter is attached, because the skeleton is bound to mRv with
        // teacherCourseAdapter as the real adapter it shows in place of.
        setSkeleton();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // For type 1 the category request goes out next to the first course request. Other types
        // hide the bar, since they never load categories.
        if (type == 1){
            Map<String, Object> map = new HashMap<>();
            map.put("businessid", organizationId);
            map.put("businesstype", businesstype);
            mPresenter.getOrganizationCouresSort(map);
        }else {
            mRvSort.setVisibility(View.GONE);
        }
        setCourseDate();
    }

    /**
     * Builds one page request from the current paging fields. Type 0 sends teacherid and type
     * "1000", type 1 sends organizationid, type "2000" and lclasscode, and any other type sends no
     * request.
     */
    private void setCourseDate(){
        Map<String, Object> map = new HashMap<>();
        map.put("coursetype", coursetype);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        if (type == 0){
            map.put("teacherid", teacherId);
            map.put("type", "1000");
            mPresenter.getTeacherInfoCoures(map);
        }else if (type==1){
            map.put("organizationid", organizationId);
            map.put("type", "2000");
            map.put("lclasscode", lclasscode);
            mPresenter.getOrganizationCoures(map);
        }
    }

    private void setListener(){
     // Both directions update the paging state first and then send the same request, so
     // refreshType tells the response callback whether to replace the rows or add to them.
     refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
             getLoadMore();
             setCourseDate();
         }
         @Override
         public void onRefresh(@NonNull RefreshLayout refreshLayout) {
             getRefresh();
             setCourseDate();
         }
     });
    }
    @Override
    public void onTeacherInfoCourse(HomeCourseListBean bean) {
        // Rows reach RefreshManager only when the list check passes; the skeleton is hidden either
        // way, so an empty reply still clears the placeholders.
        if (CheckUtil.isListNotNull(bean.getRows())) {
            refreshManager.changeData(refreshType,bean.getRows());
        }
        skeletonScreen.hide();//隐藏骨架图
    }

    @Override
    public void onOrganizationCourse(HomeCourseListBean bean) {
        if (CheckUtil.isListNotNull(bean.getRows())) {
            // Runs on the first accepted reply only, setting the category bar's visibility from
            // the row count, so later pages and category switches never change it.
            if (sortBoo){
                if (bean.getRows().size()==0){
                    mRvSort.setVisibility(View.GONE);
                }else {
                    mRvSort.setVisibility(View.VISIBLE);
                }
                 sortBoo=false;
            }
            refreshManager.changeData(refreshType,bean.getRows());
        }
        skeletonScreen.hide();//隐藏骨架图
    }

    @Override
    public void onTeacherAllCourseDate(TeacherAllCourseBean bean) {

    }

    @Override
    public void onOrganizationCourseSort(List<HomeCourseSortBean> list) {
        // An empty or failed category list leaves the old chips in place.
        if (CheckUtil.isListNotNull(list)){
            courseSortList.clear();
            // The synthetic "全部" entry has a null id and is inserted at 0 after the server items,
            // so positions line up with index 0 meaning no filter.
            HomeCourseSortBean bean=new HomeCourseSortBean();
            bean.setClasscodeid(null);
            bean.setClasscodename("全部");
            courseSortList.addAll(list);
            courseSortList.add(0,bean);
            quickAdapter.setNewData(courseSortList);
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.act_teacher_all_course_info;
    }
}
