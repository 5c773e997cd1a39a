/*
 * Shows a teacher's evaluations in a paged, pull-to-refresh list and lets the user act on each
 * row. initView builds the adapter, RefreshManager and skeleton placeholder, wires refresh and
 * load-more, then requests the first page through TeacherInfoPresenter. onTeacherInfoEvaluate
 * hands each page to the refresh manager and hides the skeleton. Row buttons open an appeal or
 * complaint screen, toggle the featured flag through a confirm dialog whose result returns in
 * onCourseCommentSet, or route to a course page by business type. selIndex remembers the last
 * tapped row so a "subscribe_ref" LiveDataBus event can mark it as appealed.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.FollowBean;
import com.zalrivan.gart.teacher.bean.HomeCourseListBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoBean;
import com.zalrivan.gart.teacher.bean.TeacherInfoEvaluateBean;
import com.zalrivan.gart.teacher.ui.home.adapter.TeacherEvaluateAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.TeacherInfoContract;
import com.zalrivan.gart.teacher.ui.home.presenter.TeacherInfoPresenter;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 全部评价
 */
public class CommentListActivity extends BaseActivity<TeacherInfoPresenter> implements TeacherInfoContract.View {

    //<editor-fold desc="获取控件&初始化">
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_list)
    RecyclerView commentList;

    private SkeletonScreen skeletonScreen;
    private TeacherEvaluateAdapter teacherEvaluateAdapter;
    private RefreshManager<TeacherInfoEvaluateBean.RowsBean> refreshManager;
    private String teacherId, organizationId;

    @Override
    protected int setLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        setToolbar("全部评价");
        teacherId = getIntentString("teacherId");
        organizationId = getIntentString("organizationId");
        mPresenter = new TeacherInfoPresenter(this);
        // The adapter and refreshManager must exist before setListener, whose LiveDataBus observer
        // reads teacherEvaluateAdapter. They must also exist before the first request, whose
        // response is passed to refreshManager.
        setTeacherEvaluateAdapter();
        setListener();
        setEvaluateDate();
    }

    /**
     * Shows ten shimmering placeholder rows over the list until onTeacherInfoEvaluate calls hide.
     * It needs teacherEvaluateAdapter already built, because Skeleton.bind takes it as the adapter
     * to restore on hide.
     */
    private void setSkeleton() {
        skeletonScreen = Skeleton.bind(commentList)
                .adapter(teacherEvaluateAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .color(R.color.shimmer_color_app)
                .count(10)
                .load(R.layout.item_teacher_evaluate_s)
                .show();
    }

    /**
     * Builds the request from the current mPageNum and mPageSize. The refresh listener calls
     * getRefresh or getLoadMore before this, so whatever paging state those calls change is in
     * place when the map is built.
     */
    private void setEvaluateDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.getTeacherInfoEvaluate(map);
    }

    private void setTeacherEvaluateAdapter() {
        teacherEvaluateAdapter = new TeacherEvaluateAdapter(1, mContext);
        refreshManager = new RefreshManager<TeacherInfoEvaluateBean.RowsBean>(refreshLayout, teacherEvaluateAdapter);
        // The adapter shows this view when it holds no rows, for example when the first page comes
        // back empty.
        teacherEvaluateAdapter.setEmptyView(JumpHelper.setNullRv(mContext, R.drawable.ic_null_evaluate, "暂无相关评价内容"));
        commentList.setAdapter(teacherEvaluateAdapter);
        commentList.setLayoutManager(new LinearLayoutManager(mContext));
        commentList.addItemDecoration(new UniversalVerticalDecoration(16,
                0, 0, 0, 24, 16));
        setSkeleton();
        teacherEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Recorded on every child click, whichever button was hit. The subscribe_ref
                // observer therefore updates the row clicked most recently.
                selIndex = position;
                switch (view.getId()) {
                    case R.id.item_set_add_btn:
                        TeacherInfoEvaluateBean.RowsBean rowsBean = teacherEvaluateAdapter.getItem(position);
                        // A complaintflag of "Y" opens the existing complaint details. Any other
                        // value, including null, starts a new appeal prefilled with the comment's
                        // author, avatar, time, content and star rating.
                        if ("Y".equals(rowsBean.getComplaintflag())) { //申诉
                            ComplainDetailsActivity.getInstance(mContext, rowsBean.getCommentid(), 1);
                        } else {
                            EvaluationAppealActivity.startActivity(mContext, rowsBean.getCommentid(),
                                    rowsBean.getNickname(), rowsBean.getHeaderimg(),
                                    rowsBean.getCreatedtimestamp() + "", rowsBean.getContent(),
                                    (float) rowsBean.getStar());
                        }
                        break;
                    case R.id.item_set_add_tv: //设置或取消精选评价
                        String dialogMessage;
                        // The dialog text follows the current selected flag. "Y" means the row is
                        // featured and confirming will remove it from the featured set.
                        if ("Y".equals(teacherEvaluateAdapter.getItem(position).getSelected())) {
                            dialogMessage = "将该条评论从精选评价移除，仅有你可以查看此条评价";
                        } else {
                            dialogMessage = "设为精选评价，该条评价对所有用户可见";
                        }
                        CommonDialog refundSuccessDialog = new CommonDialog(mContext, dialogMessage, new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Acts only on confirm. The flag is read again at click time and
                                // inverted ("Y" becomes "N", anything else becomes "Y"). The row
                                // is found by the position captured when the button was tapped,
                                // and its comment id is stored in pendingCommentId before the
                                // request is sent.
                                if (confirm) {
                                    String selected;
                                    if ("Y".equals(teacherEvaluateAdapter.getItem(position).getSelected())) {
                                        selected = "N";
                                    } else {
                                        selected = "Y";
                                    }
                                    Map<String, Object> map = new HashMap<>();
                                    pendingCommentId = teacherEvaluateAdapter.getItem(position).getCommentid();
                                    map.put("commentid", pendingCommentId);
                                    map.put("selected", selected);
                                    mPresenter.getCourseCommentSet(map);
                                }
                            }
                        });
                        refundSuccessDialog.show();
                        break;
                    case R.id.courses_title: //查看评论课程
                        // Business types 1000–1001 open course details with type 1, 1005–1006 open
                        // offline course details, and 1002–1004 return RESULT_OK and close this
                        // screen. Any other type does nothing.
                        switch (teacherEvaluateAdapter.getItem(position).getBusinesstype()) {
                            case 1000:
                            case 1001:
                                CourseDetailsActivity.startActivity(mContext,
                                        teacherEvaluateAdapter.getItem(position).getBusinessid(), 1);
                                break;
                            case 1002:
                            case 1003:
                            case 1004:
                                setResult(RESULT_OK);
                                finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
                setEvaluateDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
                setEvaluateDate();
            }
        });
        // Observed with this activity as lifecycle owner, so changes are delivered only while it
        // is started. Any value marks the row at selIndex as complained and redraws just that row.
        LiveDataBus.get().with("subscribe_ref", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String res) {
                teacherEvaluateAdapter.getItem(selIndex).setComplaintflag("Y");
                teacherEvaluateAdapter.notifyItemChanged(selIndex);
            }
        });
    }

    /**
     * Adapter position of the most recent row child click; it is 0 before any click.
     */
    private int selIndex;
    /** Comment id of the last feature/unfeature request; the set-result callback matches rows by it. */
    private String pendingCommentId;
    //</editor-fold>


    //<editor-fold desc="老师评价">
    @Override
    public void onTeacherInfoEvaluate(TeacherInfoEvaluateBean response) {
        // A null or empty row list leaves the adapter untouched. The skeleton is hidden either
        // way, so the real list or its empty view becomes visible.
        if (CheckUtil.isListNotNull(response.getRows())) {
            refreshManager.changeData(refreshType, response.getRows());
        }
        skeletonScreen.hide();
    }

    @Override
    public void onTeacherInfoCourse(HomeCourseListBean response) {

    }

    @Override
    public void onCourseCommentSet(CommentListSetBean response) {
        // Finds the first row whose comment id matches the pending request and applies the
        // server's selected value from the response rather than the locally toggled one. Only that
        // row is then redrawn.
        for (int i = 0; i < teacherEvaluateAdapter.getData().size(); i++) {
            if (pendingCommentId.equals(teacherEvaluateAdapter.getItem(i).getCommentid())) {
                teacherEvaluateAdapter.getItem(i).setSelected(response.getSelected());
                teacherEvaluateAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onTeacherInfoDate(TeacherInfoBean response) {
    }

    @Override
    public void onTeacherInfoFollow(FollowBean response) {

    }

    @Override
    public void onTeacherInfoError() {
    }
    //</editor-fold>
}
