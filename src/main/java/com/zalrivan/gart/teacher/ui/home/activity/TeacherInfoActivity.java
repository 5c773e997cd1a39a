/*
 * Shows a teacher's profile page: header details, three bookable services, course tabs with a
 * short course list, featured evaluations, and sharing. initView wires the views and adapters,
 * then sends three presenter requests (info, courses, evaluations). The presenter answers through
 * the onTeacherInfo* callbacks, which fill the adapters and hide the loading skeleton. The fields
 * serviceList, coursetype and teacherInfoBean link the setup code to those callbacks.
 * Pull-to-refresh, EventBus login and service events, and the LiveDataBus "subscribe_ref" channel
 * all re-send some of the same requests.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.bean.TeacherTypeBean;
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherCourseAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherEvaluateAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherServiceAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherTypeAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.TeacherInfoContract;
import com.zalrivan.gart.teacher.ui.home.face.FaceNoSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;
import com.zalrivan.gart.teacher.ui.home.presenter.TeacherInfoPresenter;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.utils.ShareUtils;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.expendtext.ExpandableTextView;
import com.zalrivan.gart.teacher.weigets.pop.SharePop;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师个人主页
 */
public class TeacherInfoActivity extends BaseActivity<TeacherInfoPresenter> implements TeacherInfoContract.View {
    /**
     * Key for the teacher id, used both for this activity's intent extra and for the bundles
     * passed to the all-courses and comment-list screens.
     */
    public static final String TEACHERID = "teacherId";
    @BindView(R.id.tv_fanscount)
    AppCompatTextView tvFanscount;
    @BindView(R.id.home_num)
    AppCompatTextView tvHomeNum;
    @BindView(R.id.home_sort)
    AppCompatTextView tvSort;
    @BindView(R.id.home_bar)
    StarBar starBar;
    @BindView(R.id.tv_range)
    AppCompatTextView tvRange;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_coursecount)
    AppCompatTextView tvCoursecount;
    @BindView(R.id.teacher_rv)
    RecyclerView mRvService;
    @BindView(R.id.course_rv_type)
    RecyclerView mRvCourseType;
    @BindView(R.id.course_rv)
    RecyclerView mRvCourse;
    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;
    @BindView(R.id.tv_profile)
    ExpandableTextView tvProfile;//个人简介
    @BindView(R.id.evaluate_view)
    View evaluateView;//评价顶部数据源
    @BindView(R.id.tv_rv_num_1)
    AppCompatTextView tvRvNum1;
    @BindView(R.id.tv_rv_num_2)
    AppCompatTextView tvRvNum2;
    @BindView(R.id.tv_rv_num_3)
    AppCompatTextView tvRvNum3;
    @BindView(R.id.evaluate_rv)
    RecyclerView mRvEvaluate;//精选评论
    @BindView(R.id.ll_toolbar)
    LinearLayoutCompat llToolbar;//导航栏
    @BindView(R.id.v_immersion_news)
    View vStatebar;//导航栏状态栏
    @BindView(R.id.scrollView)
    NestedScrollView scroll;//滑动布局
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;//导航栏标题
    @BindView(R.id.ll_service_title)
    LinearLayoutCompat llService;//个人主页--预约服务 title
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.ll_service_view)
    View vService;//个人主页--预约服务数据源分割线
    @BindView(R.id.tv_ad_title)
    AppCompatTextView tvAdTitle;//企业名称
    @BindView(R.id.tv_ad_content)
    AppCompatTextView tvAdContent;//企业营业时间
    @BindView(R.id.tv_ad_address)
    AppCompatTextView tvAdAddress;//企业地址
    @BindView(R.id.courses_head)
    RoundImageView ivTeamHead;//企业图片
    /**
     * Pull-to-refresh container; the loading skeleton is also laid over this view.
     */
    @BindView(2131363089)
    SmartRefreshLayout refreshLayout;


    private TeacherTypeAdapter teacherTypeAdapter;
    private TeacherServiceAdapter teacherServiceAdapter;
    private TeacherCourseAdapter teacherCourseAdapter;
    private TeacherEvaluateAdapter teacherEvaluateAdapter;
    /**
     * Starts empty and is replaced in initView from the intent; sent as "teacherid" in the info
     * and course requests and placed in both share links.
     */
    private String teacherId = "";
    private SharePop sharePop;
    /**
     * Stays null until a course tab is tapped, so the first course request sends null for
     * "coursetype"; the tabs then set it to "", "1000" or "2000".
     */
    private String coursetype;
    /**
     * Assigned only after an info response with rtncode 1; the share callback does nothing while
     * it is still null.
     */
    TeacherInfoBean teacherInfoBean;
    private String shareTitle;
    private String shareImage;
    private String shareContent = "";
    /**
     * True only until the first course response, so the course count shown stays the one from the
     * first request and is not replaced by later responses for a selected tab.
     */
    private boolean isNum = true;
    /**
     * "Y" only when the user's auditing flag is "Y" and the audit status is 1002, otherwise "N";
     * it is stamped onto every service item, both placeholder and server-supplied.
     */
    String isType = null;
    private SkeletonScreen skeletonScreen;

    /**
     * Starts this screen with the given teacher id as the TEACHERID extra; initView reads the same
     * key back.
     */
    public static void startActivity(Context mContext, String teacherId) {
        Intent intent = new Intent(mContext, TeacherInfoActivity.class);
        intent.putExtra(TEACHERID, teacherId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.act_voluntary_service_info;
    }

    /**
     * The order matters: the presenter must exist before the three requests at the end, and the
     * adapters and serviceList must exist before any response arrives, because the callbacks write
     * into them. setTitleLine also creates sharePop, which the share click handlers use.
     */
    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy; without it the login and
        // service-refresh subscribers never run.
        EventBus.getDefault().register(this);
        mPresenter = new TeacherInfoPresenter(this);
        teacherId = getIntentString(TEACHERID);
        setToolbar("个人主页");
        setSkeleton();
        //初始化顶部状态栏
        setTitleLine();
        //刷新数据源
        setListener();
        //老师预约服务
        setTeacherServiceAdapter();
        //老师分类
        setTeacherTypeAdapter();
        //老师课程
        setTeacherCourseAdapter();
        //老师评价
        setTeacherEvaluateAdapter();

        setTeacherDate();
        setCourseDate();
        setEvaluateDate();
    }

    /**
     * Lays a placeholder layout over the refresh container until data arrives, and shows the
     * toolbar while it is visible.
     */
    private void setSkeleton() {
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.act_voluntary_service_info_s)
                .duration(1000)
                .color(R.color.white)
                .angle(10)
                .show();
        llToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Called by each of the three response callbacks and by the error callback, so it may run
     * several times per load. The toolbar is hidden because the page starts at scroll position
     * zero, where the scroll listener also keeps it hidden.
     */
    private void setSkeletonGone() {
        skeletonScreen.hide();
        llToolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求列表个人信息
     */
    private void setTeacherDate() {
        // Only the teacher id is sent; the answer comes back in onTeacherInfoDate.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("teacherid", teacherId);
        mPresenter.getTeacherInfoDate(mParams);
    }

    /**
     * 请求老师课程
     */
    private void setCourseDate() {
        // Asks for page 1 with at most 3 courses of type "1000" for the current tab's coursetype;
        // the full list is on the all-courses screen.
        Map<String, Object> data = new HashMap<>();
        data.put("teacherid", teacherId);
        data.put("coursetype", coursetype);
        data.put("type", "1000");
        data.put("pageNum", 1);
        data.put("pageSize", 3);
        mPresenter.getTeacherInfoCoures(data);
    }

    /**
     * 请求精选评价
     */
    private void setEvaluateDate() {
        // Sends only paging values, page 1 with 3 items; the answer comes back in
        // onTeacherInfoEvaluate.
        Map<String, Object> data = new HashMap<>();
        data.put("pageNum", 1);
        data.put("pageSize", 3);
        mPresenter.getTeacherInfoEvaluate(data);
    }

    /**
     * After a login, reloads the teacher info so user-dependent fields such as the follow state
     * are drawn again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserLoginEvent event) {
        setTeacherDate();
    }

    /**
     * Reloads the teacher info when a service-refresh event is posted, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ServiceRefreshEvent event) {
        setTeacherDate();
    }

    /**
     * Single click handler for the bound ids; a view id that has no case does nothing.
     */
    @OnClick({R.id.course_more, R.id.eva_more, R.id.iv_topback, R.id.iv_topshare, R.id.tv_follow, R.id.button})
    public void setOncilk(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_topback:
                finish();
                break;
            case R.id.iv_topshare:
                // Relies on sharePop having been created in setTitleLine during initView.
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.course_more://查看更多课程
                bundle.putString(TEACHERID, teacherId);
                gotoActivity(TeacherAllCourseActivity.class, bundle);
                break;
            case R.id.eva_more://查看更多评论
                bundle.putString(TEACHERID, teacherId);
                // Started with request code EVA_NUM; onActivityResult scrolls back to the top when
                // that screen returns RESULT_OK.
                gotoActivity(CommentListActivity.class, bundle, EVA_NUM);
                break;
            case R.id.tv_follow://关注
                // A follow request is sent only when checkState2Login returns true. It carries the
                // teacher id as "referencevalue" and subscribe type 1000, and the result arrives
                // in onTeacherInfoFollow.
                if (checkState2Login()) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("referencevalue", teacherId);
                    data.put("subscribetype", 1000);
                    mPresenter.getTeacherInfoFollow(data);
                }
                break;
        }
    }

    /**
     * 老师预约服务
     */
    private void setTeacherServiceAdapter() {
        // Builds exactly three placeholder services in a fixed order: index 0 is type 3000
        // (offline), index 1 is 2000 (work review) and index 2 is 2001 (online video).
        // onTeacherInfoDate depends on these slots and overwrites them by index with server data.
        serviceList = new ArrayList<>();
        // isType is worked out once here from the stored user info; a later login event reloads
        // only the teacher info and does not recompute it.
        if ("Y".equals(AppDataManager.getUserInfo().getAuditingflag())) {
            if (AppDataManager.getUserInfo().getAuditing().getStatus() == 1002) {
                //申请服务的1级目录
                isType = "Y";
            } else {
                isType = "N";
            }
        } else {
            isType = "N";
        }
        for (int i = 0; i < 3; i++) {
            TeacherInfoBean.SchedulingpricesBean data = new TeacherInfoBean.SchedulingpricesBean();
            if (i == 0) {
                data.setSchedulingtype(3000);
                data.setType(isType);
                data.setInfomessage("跟老师预约线下1对1上门或到店的授课服务，单次时长不小于45min");
            } else if (i == 1) {
                data.setSchedulingtype(2000);
                data.setType(isType);
                data.setInfomessage("向老师发送视频作品(不超10min)或图片作品(不超3张)，老师在线完成点评");
            } else {
                data.setSchedulingtype(2001);
                data.setType(isType);
                data.setInfomessage("跟老师预约在线1对1视频通话，通话时长约在60min，通话视频可反复观看");
            }
            serviceList.add(data);
        }
        mRvService.setLayoutManager(new LinearLayoutManager(mContext));
        mRvService.addItemDecoration(new ListItemDecoration(mContext, 16, R.color.white));
        teacherServiceAdapter = new TeacherServiceAdapter();
        mRvService.setAdapter(teacherServiceAdapter);
        teacherServiceAdapter.setNewData(serviceList);
        // Routes a tapped service. The user must be logged in. Without auditing flag "Y" the user
        // goes to the apply screen. With the flag but a status other than 1002,
        // ApplyStatusActivity shows that status. When approved, types 2000/2001 open
        // OnlineSetActivity if schedulingflag is "Y", or FaceNoSetActivity with "0". Type 3000
        // opens FaceSetActivity if schedulingfaceflag is "Y", or FaceNoSetActivity with "1".
        teacherServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkState2Login()) return;
                if (teacherServiceAdapter.getItem(position).getSchedulingtype() == 2000
                        || teacherServiceAdapter.getItem(position).getSchedulingtype() == 2001) {
                    if ("Y".equals(AppDataManager.getUserInfo().getAuditingflag())) {
                        if (AppDataManager.getUserInfo().getAuditing().getStatus() == 1002) {
                            //申请服务的1级目录
                            if ("Y".equals(AppDataManager.getUserInfo().getSchedulingflag())) {
                                //已设置
                                gotoActivity(OnlineSetActivity.class);

                            } else {
                                //未设置
                                FaceNoSetActivity.getInstance(mContext, "0");
                            }
                        } else {
                            ApplyStatusActivity.getInstance(mContext, AppDataManager.getUserInfo().getAuditing().getStatus());
                        }
                    } else {
                        gotoActivity(ApplyForOpenServiceActivity.class);
                    }
                } else {
                    if ("Y".equals(AppDataManager.getUserInfo().getAuditingflag())) {
                        if (AppDataManager.getUserInfo().getAuditing().getStatus() == 1002) {
                            //申请服务的1级目录
                            if ("Y".equals(AppDataManager.getUserInfo().getSchedulingfaceflag())) {
                                //已设置
                                gotoActivity(FaceSetActivity.class);
                            } else {
                                //未设置
                                FaceNoSetActivity.getInstance(mContext, "1");
                            }

                        } else {
                            ApplyStatusActivity.getInstance(mContext, AppDataManager.getUserInfo().getAuditing().getStatus());
                        }
                    } else {
                        gotoActivity(ApplyForOpenServiceActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Always holds three entries, one per service slot; replaced item by item in onTeacherInfoDate
     * and handed back to the adapter.
     */
    private List<TeacherInfoBean.SchedulingpricesBean> serviceList;

    /**
     * 课程列表tab
     */
    private void setTeacherTypeAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCourseType.setLayoutManager(manager);
        teacherTypeAdapter = new TeacherTypeAdapter();
        mListIndicator = new ArrayList<>();
        for (int i = 0; i < JumpHelper.teacherSort.length; i++) {
            TeacherTypeBean typeBean = new TeacherTypeBean();
            typeBean.setName(JumpHelper.teacherSort[i]);
            if (i == 0) {
                typeBean.setSortId("");
            } else if (i == 1) {
                typeBean.setSortId("1000");
            } else {
                typeBean.setSortId("2000");
            }
            if (i == 0) {
                typeBean.setSel(true);
            } else {
                typeBean.setSel(false);
            }
            mListIndicator.add(typeBean);
        }
        mRvCourseType.setAdapter(teacherTypeAdapter);
        teacherTypeAdapter.setNewData(mListIndicator);
        teacherTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped tab as selected, copies its sort id into coursetype and
                // re-requests courses. For example, tapping index 1 sends coursetype "1000".
                // notifyDataSetChanged then redraws every tab so the old selection clears.
                for (int i = 0; i < teacherTypeAdapter.getItemCount(); i++) {
                    if (i == position) {
                        teacherTypeAdapter.getItem(i).setSel(true);
                        coursetype = teacherTypeAdapter.getItem(position).getSortId();
                        setCourseDate();
                    } else {
                        teacherTypeAdapter.getItem(i).setSel(false);
                    }
                }
                teacherTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<TeacherTypeBean> mListIndicator;

    /**
     * 课程列表
     */
    private void setTeacherCourseAdapter() {
        mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCourse.addItemDecoration(new ListItemDecoration(mContext, 16, R.color.white));
        teacherCourseAdapter = new TeacherCourseAdapter(0);
        mRvCourse.setAdapter(teacherCourseAdapter);
        // The empty view shows when no course rows have been set.
        teacherCourseAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, getResouceString(R.string.course_null)));
        teacherCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (teacherCourseAdapter.getItem(position).getCoursetype() == 2000)
                    OfflineCourseDetailsActivity.startActivity(mContext, teacherCourseAdapter.getItem(position).getCourseid());
                else
                    CourseDetailsActivity.startActivity(mContext, teacherCourseAdapter.getItem(position).getCourseid(), 1);
            }
        });
    }

    /**
     * 评价列表
     */
    public void setTeacherEvaluateAdapter() {
        mRvEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        mRvEvaluate.addItemDecoration(new ListItemDecoration(mContext, 24, R.color.white));
        teacherEvaluateAdapter = new TeacherEvaluateAdapter(0, mContext);
        mRvEvaluate.setAdapter(teacherEvaluateAdapter);
        teacherEvaluateAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无相关评价内容"));
        teacherEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_set_add_tv:
                        // The dialog text depends on whether the comment is already featured
                        // ("Y"). On confirm, the opposite value is sent, so "Y" sends "N" and
                        // anything else sends "Y". The result reaches onCourseCommentSet, which
                        // reloads the list.
                        String content = "Y".equals(teacherEvaluateAdapter.getItem(position).getSelected())
                                ? "将该条评论从精选评价移除，仅有你可以查看此条评价"
                                : "设为精选评价，该条评价对所有用户可见";
                        new CommonDialog(mContext, content, new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isStatus) {
                                if (isStatus) {
                                    String select = "Y".equals(teacherEvaluateAdapter.getItem(position).getSelected()) ? "N" : "Y";
                                    Map<String, Object> data = new HashMap<>();
                                    data.put("commentid", teacherEvaluateAdapter.getItem(position).getCommentid());
                                    data.put("selected", select);
                                    mPresenter.getCourseCommentSet(data);
                                }
                            }
                        }).show();
                        break;
                    case R.id.item_set_add_btn://投诉申诉
                        TeacherInfoEvaluateBean.RowsBean rowsBean = teacherEvaluateAdapter.getItem(position);
                        // If a complaint already exists ("Y"), its details screen opens. Otherwise
                        // the appeal screen gets the comment's fields, with the timestamp turned
                        // into a string and the star value cast to float.
                        if ("Y".equals(rowsBean.getComplaintflag())) {
                            ComplainDetailsActivity.getInstance(mContext, rowsBean.getCommentid(), 1);
                        } else {
                            EvaluationAppealActivity.startActivity(mContext, rowsBean.getCommentid(), rowsBean.getNickname(), rowsBean.getHeaderimg(), rowsBean.getCreatedtimestamp() + "", rowsBean.getContent(), (float) rowsBean.getStar());
                        }
                        break;
                    case R.id.courses_title://点击类型
                        // Business types 1000 and 1001 open course details. Types 1002 to 1004
                        // scroll this page back to the top, where its services are. Types 1005 and
                        // 1006 open offline course details. Any other value does nothing.
                        switch (teacherEvaluateAdapter.getItem(position).getBusinesstype()) {
                            case 1000:
                            case 1001:
                                CourseDetailsActivity.startActivity(mContext, teacherEvaluateAdapter.getItem(position).getBusinessid(), 1);
                                break;
                            case 1002:
                            case 1003:
                            case 1004:
                                scroll.scrollTo(0, 0);
                                break;
                            case 1005:
                            case 1006:
                                OfflineCourseDetailsActivity.startActivity(mContext, teacherEvaluateAdapter.getItem(position).getBusinessid());
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setTeacherDate();
                setCourseDate();
                setEvaluateDate();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // Each value posted on "subscribe_ref" reloads the evaluations; observing with this
        // activity ties the observer to its lifecycle.
        LiveDataBus.get()
                .with("subscribe_ref", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        setEvaluateDate();
                    }
                });
    }

    /**
     * 顶部状态栏初始化
     */
    private void setTitleLine() {
        starBar.setStarMark(5.0f);
        starBar.setClick(false);
        tvProfile.setOpenSuffix("  查看更多");
        //初始化share控件
        sharePop = new SharePop(this);
        //初始化状态栏
        int height = ImmersionBar.getStatusBarHeight(this);
        // Gives the spacer the system status-bar height so the toolbar content sits below the
        // status bar.
        vStatebar.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, height));
        common_toolbar_right_iv.setImageResource(R.drawable.ic_kechen_right_share_back);
        common_toolbar_right_iv.setVisibility(View.VISIBLE);
        common_toolbar_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.showAtLocation(getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
            }
        });
        sharePop.setOnShareListenner(new SharePop.OnShareListenner() {

            @Override
            public void share(String type) {
                // Sharing waits until an info response has set teacherInfoBean, since the title,
                // image and content come from it. The share code is the user's customer code when
                // logged in and empty otherwise.
                if (teacherInfoBean != null) {
                    ShareUtils.getInstance().shareWechatShare(type, shareTitle, shareContent, shareImage, String.format("http://h5.example:10012/#/h5/serve/volunteers?teacherId=%s&sharecode=%s", teacherId, AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
                }
            }

            @Override
            public void copyLink() {
                // Copy-link is not gated on teacherInfoBean and points to a different page path
                // from the share link; the same share-code rule applies.
                copy(String.format("http://h5.example:10012/#/h5/course/artHome/artHome?teacherId=%s&sharecode=%s", teacherId, AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
            }
        });
        //根据滑动距离渐变导航栏透明度
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Divides the scroll offset by one tenth of the scrollable range. For example,
                // with content 3000 px tall in a 1000 px view, the range is 2000 and a tenth is
                // 200, so scrollY 100 gives alpha 0.5 and scrollY 200 gives 1. When the content is
                // no taller than the view, the divisor is zero or negative, minus falls outside
                // (0, 1], and alpha is set to 1.
                double minus = scrollY / ((scroll.getChildAt(0).getHeight() - scroll.getHeight()) / 10.0);
                if (minus <= 1 && minus > 0) {
                    llToolbar.setVisibility(View.VISIBLE);
                    // Inside the fade range, any offset past 550 px forces full opacity, whatever
                    // minus gives.
                    if (scrollY > 550) {
                        llToolbar.setAlpha(1);  // 更改后显示100%
                    } else {
                        llToolbar.setAlpha((float) minus);
                    }
                } else {
                    llToolbar.setAlpha(1); // 更改后显示100%
                }
                // Runs after the alpha logic and decides visibility: the toolbar is hidden exactly
                // at the top and shown at any other offset.
                if (scrollY == 0) {
                    llToolbar.setVisibility(View.INVISIBLE);
                } else {
                    llToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化展开收起
     *
     * @param textview
     * @param content
     */
    private void initExpandTxt(ExpandableTextView textview, String content) {
        clearBacground(textview);
        textview.initWidth(textview.getWidth());
        textview.setMaxLines(3);
        textview.setOpenSuffixColor(getResourceColor(R.color.mark_indicator_C9373D));
        textview.setCloseSuffixColor(getResourceColor(R.color.mark_indicator_C9373D));
        textview.setOriginalText(content);
    }

    /**
     * Only acts on an ExpandableTextView; it sets the highlight colour to transparent so a tap on
     * the suffix shows no highlight tint.
     */
    private void clearBacground(View v) {
        if (v instanceof ExpandableTextView) {
            ((ExpandableTextView) v).setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Views are filled only when rtncode is 1. The refresh animation and skeleton are ended in
     * every case, so a failed response still leaves a usable page.
     */
    @Override
    public void onTeacherInfoDate(TeacherInfoBean bean) {
        if (bean.getRtncode() == 1) {
            GlideUtil.loadImg(mContext, bean.getIconimg(), ivHead);
            tvTitle.setText(bean.getName());
            tvName.setText(String.format("%s · %s", bean.getOrganizationname(), bean.getLevelcn()));
            setFollowType(bean.getSubscribe());
            // With no evaluations, a default 5.0 is shown with a "no evaluations" label, and the
            // division below is skipped.
            if (bean.getEvaluationcount() == 0) {
                starBar.setStarMark(5.0f);
                tvHomeNum.setText("暂无评价");
                tvSort.setText("5.0");
            } else {
                // The average is the star total divided by the evaluation count, passed through
                // NumberUtils.setEvaluationD. The same value drives the star bar and the score
                // text.
                double evaluation = NumberUtils.setEvaluationD(bean.getStaringcount() / bean.getEvaluationcount());
                starBar.setStarMark((float) evaluation);
                tvSort.setText("" + evaluation);
                // %S upper-cases its arguments; the formatted count is followed by the evaluation
                // label.
                tvHomeNum.setText(String.format("%S%S", NumberUtils.getformatNumberNew(bean.getEvaluationcount()), "条评价"));
            }
            tvContent.setText("擅长：" + CheckUtil.isTextview(bean.getSpecialty()));
            tvFanscount.setText("" + bean.getFanscount());
            if (CheckUtil.isNotEmpty(bean.getProfile())) {
                initExpandTxt(tvProfile, bean.getProfile());
            }
            if (CheckUtil.isListNotEmpty(bean.getSchedulingprices())) {
                for (int i = 0; i < bean.getSchedulingprices().size(); i++) {
                    // Maps a server service type to its placeholder slot: 2000 goes to 1, 2001
                    // goes to 2 and any other type goes to 0. For example, an entry of type 2001
                    // replaces serviceList index 2. If two entries map to the same slot, the later
                    // one wins.
                    int schedulingtype = bean.getSchedulingprices().get(i).getSchedulingtype() == 2000 ? 1 : bean.getSchedulingprices().get(i).getSchedulingtype() == 2001 ? 2 : 0;
                    TeacherInfoBean.SchedulingpricesBean data = new TeacherInfoBean.SchedulingpricesBean();
                    data.setSchedulingtype(bean.getSchedulingprices().get(i).getSchedulingtype());
                    data.setInfomessage(bean.getSchedulingprices().get(i).getInfomessage());
                    data.setSellingprice(bean.getSchedulingprices().get(i).getSellingprice());
                    data.setType(isType);
                    serviceList.set(schedulingtype, data);
                }
                teacherServiceAdapter.setNewData(serviceList);
            }
            // The organisation block is filled only when the response includes an organisation.
            if (bean.getOrganization() != null) {
                GlideUtil.loadImg(mContext, bean.getOrganization().getLogo(), ivTeamHead);
                tvAdTitle.setText(bean.getOrganization().getName());
                tvAdContent.setText(bean.getOrganization().getBusinesshours());
                tvAdAddress.setText(bean.getOrganization().getAddress());
            }
            shareTitle = bean.getSharetitle();
            shareImage = bean.getShareicon();
            shareContent = bean.getSignature();
            // Set last, after the share fields, which enables the share callback.
            teacherInfoBean = bean;
        }
        refreshLayout.finishRefresh();
        setSkeletonGone();
    }

    @Override
    public void onTeacherInfoCourse(HomeCourseListBean bean) {
        // The total goes into the header count and the tab badge only on the first course
        // response; a total of 0 leaves the badge blank.
        if (isNum) {
            tvCoursecount.setText(bean.getTotal() + "");
            tvRvNum2.setText(bean.getTotal() == 0 ? "" : bean.getTotal() + "");
            isNum = false;
        }
        // Rows replace the list only when CheckUtil.isListNotNull accepts them; otherwise the
        // adapter keeps whatever it showed before.
        if (CheckUtil.isListNotNull(bean.getRows())) {
            teacherCourseAdapter.setNewData(bean.getRows());
        }
        setSkeletonGone();
    }

    @Override
    public void onTeacherInfoEvaluate(TeacherInfoEvaluateBean bean) {
        // A total of 0 leaves the badge blank; the rows follow the same replace-only-when-accepted
        // rule as the courses.
        tvRvNum3.setText(bean.getTotal() == 0 ? "" : bean.getTotal() + "");
        if (CheckUtil.isListNotNull(bean.getRows())) {
            teacherEvaluateAdapter.setNewData(bean.getRows());
        }
        setSkeletonGone();
    }

    @Override
    public void onTeacherInfoFollow(FollowBean bean) {
        // Redraws the follow button from the subscribe flag returned by the follow request.
        setFollowType(bean.getSubscribe());
    }

    @Override
    public void onTeacherInfoError() {
        // Used for any failed request. It only stops the refresh and hides the skeleton, so views
        // keep their previous content.
        refreshLayout.finishRefresh();
        setSkeletonGone();
    }

    /**
     * 评价是否选中精选
     *
     * @param bean
     */
    @Override
    public void onCourseCommentSet(CommentListSetBean bean) {
        // Ignores the response body and reloads the featured evaluations, so the changed featured
        // state is fetched again.
        setEvaluateDate();
    }

    /**
     * Only "Y" shows the followed text and style; any other value, including null, shows the
     * follow prompt.
     */
    private void setFollowType(String type) {
        if ("Y".equals(type)) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.follow_gar_red_bg);
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.mark_indicator_2d2d2d));
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.follow_sel_red_bg);
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK, including EVA_NUM from the comment list, scrolls
        // the page back to the top.
        if (resultCode == RESULT_OK) {
            scroll.scrollTo(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code used when opening the comment list from the "more evaluations" button.
     */
    private static final int EVA_NUM = 293;
}
