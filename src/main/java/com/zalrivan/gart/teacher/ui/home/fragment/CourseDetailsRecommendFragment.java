/*
 * Shows a course's comments with a filter bar and load-more paging, and lets the teacher feature
 * or unfeature a comment, appeal it, or view its appeal. initData stores the course and action
 * type and sends the first request. The presenter answers in onCourseComment, which fills the list
 * through refreshManager, and in onCourseCommentSet, which updates the matching row. Filter taps
 * and the "subscribeNum" bus event both replace businesstype and request again, while
 * "subscribe_ref" flags the last tapped row as appealed. initView must run before initData,
 * because the request goes through mPresenter.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.CourseDetailsPlayBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.CourseEvaluateAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.HomeTypeAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.CourseDetailsContract;
import com.zalrivan.gart.teacher.ui.home.presenter.CourseDetailsPresenter;
import com.zalrivan.gart.teacher.ui.mine.activity.ComplainDetailsActivity;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CourseDetailsRecommendFragment extends BaseFragment<CourseDetailsContract.Presenter> implements CourseDetailsContract.View {


    @BindView(R.id.tv_empty_name)
    LinearLayoutCompat tvEmptyName;
    @BindView(R.id.line_num_1_new)
    LinearLayoutCompat llNum;

    @BindView(R.id.tv_num_2_new)
    AppCompatTextView mTvNum;

    @BindView(R.id.home_type_rv_new)
    RecyclerView mTypeRv_1;

    private HomeTypeAdapter homeTypeAdapter_1;
    @BindView(R.id.smart_recommend)
    SmartRefreshLayout smartRecommend;

    @BindView(R.id.rv_evaluate)
    RecyclerView mRvEvaluate;

    private CourseEvaluateAdapter courseEvaluateAdapter;
    private RefreshManager<CommentListBean.RowsBean> refreshManager;
    private String courseid;

    private boolean isBuy;
    /**
     * Position of the last tapped row; it stays -1 until a row child is tapped. The
     * "subscribe_ref" observer writes back to this position.
     */
    private int selIndex = -1;
    /** Comment id of the last feature/unfeature request; the set-result callback matches rows by it. */
    private String pendingCommentId;
    private String businesstype = "0";    //全部0、好评1000、差评1001、精选评价1002
    /**
     * Sent as actiontype; it stays 1000 until initData replaces it with the caller's value.
     */
    private int actiontype = 1000;

    private boolean isEvaluate = true;  //  标记是否第一次

    private String businessname;


    @Override
    protected int setLayout() {
        return R.layout.frg_course_details_recommend;
    }

    @Override
    protected void initView() {
        // The presenter is created before any request. The adapter is built before setListener
        // because the bus observers registered there write into courseEvaluateAdapter.
        mPresenter = new CourseDetailsPresenter(_mActivity, this);
        setCourseEvaluateAdapter();
        setHomeTypeAdapter();
        setListener();
    }


    /**
     * Called by the host once the course is known; it requires initView to have run, since
     * setRefreshDate uses mPresenter.
     */
    public void initData(String courseid, boolean isBuy, int actiontype, String businessname) {
        this.courseid = courseid;
        this.isBuy = isBuy;
        this.actiontype = actiontype;
        this.businessname = businessname;
        setRefreshDate();
    }

    /**
     * Builds the comment query from the current filter code, action type, course id and the base
     * class's paging fields, then asks the presenter; the result arrives in onCourseComment.
     */
    private void setRefreshDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("businesstype", businesstype);
        map.put("actiontype", actiontype);
        map.put("businessid", courseid);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.getCourseComment(map);
    }


    public void setCourseEvaluateAdapter() {
        mRvEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        mRvEvaluate.addItemDecoration(new UniversalVerticalDecoration(0, 0, 0, 0, 24, 24));
        courseEvaluateAdapter = new CourseEvaluateAdapter();
        mRvEvaluate.setAdapter(courseEvaluateAdapter);
        // Each child tap records the row position first, so the appeal result on "subscribe_ref"
        // can find this row later.
        courseEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selIndex = position;
                switch (view.getId()) {
                    case R.id.item_set_add_tv:
                        // The dialog text follows the row's current state: "Y" gets the
                        // remove-from-featured message, and any other value, null included, gets
                        // the set-as-featured one.
                        String content = "Y".equals(courseEvaluateAdapter.getItem(position).getSelected()) ?
                                "将该条评论从精选评价移除，仅有你可以查看此条评价" : "设为精选评价，该条评价对所有用户可见";

                        new CommonDialog(mContext, content, new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The row is read again when the user confirms, and its flag
                                    // is inverted: "Y" becomes "N", and every other value becomes
                                    // "Y".
                                    String selected = "Y".equals(courseEvaluateAdapter.getItem(position).getSelected()) ? "N" : "Y";

                                    Map<String, Object> map = new HashMap<>();
                                    // The id is kept so that onCourseCommentSet finds the row by
                                    // id rather than by position.
                                    pendingCommentId = courseEvaluateAdapter.getItem(position).getCommentid();
                                    map.put("commentid", pendingCommentId);
                                    map.put("selected", selected);

                                    mPresenter.getCourseCommentSet(map);
                                }
                            }
                        }).show();

                        break;

                    case R.id.item_set_add_btn:

                        CommentListBean.RowsBean item = courseEvaluateAdapter.getItem(position);
                        // A comment already appealed (flag "Y") opens its appeal details. Any
                        // other value starts a new appeal, passing the creation timestamp as a
                        // string and the star rating as a float.
                        if ("Y".equals(item.getComplaintflag())) {
                            //  查看申诉详情
                            ComplainDetailsActivity.getInstance(mContext, item.getCommentid(),1);
                        } else {
                            //  申诉
                            EvaluationAppealActivity.startActivity(mContext, item.getCommentid(),item.getNickname(),item.getHeaderimg(),item.getCreatedtimestamp()+"",item.getContent(),(float) item.getStar());
                        }

                        break;

                }
            }
        });

        // Created after the adapter is attached; onCourseComment hands each page of rows to it.
        refreshManager = new RefreshManager<>(smartRecommend, courseEvaluateAdapter);

    }


    private void setListener() {
        smartRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The layout's loading state is ended before the next page is requested.
                // getLoadMore then runs before setRefreshDate, so the request reads the paging
                // state it leaves.
                smartRecommend.finishLoadMore();
                getLoadMore();
                setRefreshDate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // Pull-to-refresh is turned off; reloads come from filter taps and the "subscribeNum"
        // event instead.
        smartRecommend.setEnableRefresh(false);

        // The host activity's filter rows post the filter code itself.
        LiveDataBus.get().with("subscribeNum", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The posted string is used as businesstype as it stands, and getRefresh runs
                // before the request, as in setTypeClick.
                businesstype = s;
                getRefresh();
                setRefreshDate();
            }
        });

        LiveDataBus.get().with("subscribe_ref", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Marks the last tapped row as appealed so its button switches to the details
                // path; this relies on selIndex still naming that row.
                courseEvaluateAdapter.getItem(selIndex).setComplaintflag("Y");
                courseEvaluateAdapter.notifyItemChanged(selIndex);
            }
        });

    }


    /**
     * The labels are in the same order as the codes chosen in setTypeClick: all, good, bad,
     * featured.
     */
    private void setHomeTypeAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTypeRv_1.setLayoutManager(layoutManager);
        List<String> listData = new ArrayList<>();
        listData.add("全部");
        listData.add("好评");
        listData.add("差评");
        listData.add("精选评价");
        homeTypeAdapter_1 = new HomeTypeAdapter();
        mTypeRv_1.setAdapter(homeTypeAdapter_1);
        homeTypeAdapter_1.setNewData(listData);
        homeTypeAdapter_1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setTypeClick(position);
            }
        });

    }

    private void setTypeClick(int position) {
        // Highlights the tapped label, then maps its position to a code. Position 0, and any
        // position outside 1 to 3, falls to the default "0". Example: tapping the third label
        // (position 2) sends "1001".
        homeTypeAdapter_1.setIndex(position);
        switch (position) {
            default://"全部"
                businesstype = "0";
                break;
            case 1://"好评"
                businesstype = "1000";
                break;
            case 2://"差评"
                businesstype = "1001";
                break;
            case 3://"精选评价"
                businesstype = "1002";
                break;
        }
        getRefresh();
        setRefreshDate();
    }


    @Override
    public void onCourseComment(CommentListBean bean) {
        // The count and the filter bar are shown or hidden from the first response only, so later
        // filter results never hide them. Example: a first total of 37 shows the formatted count
        // and the bar; a later "bad reviews" result of 0 only shows the empty view.
        if (isEvaluate) {
            isEvaluate = false;
            if (bean.getTotal() != 0) {
                mTvNum.setText(NumberUtils.getformatNumber(bean.getTotal()));
                mTvNum.setVisibility(View.VISIBLE);
                mTypeRv_1.setVisibility(View.VISIBLE);
            } else {
                mTvNum.setVisibility(View.GONE);
                mTypeRv_1.setVisibility(View.GONE);
            }
        }

        // The empty view follows the total of every response, so it reflects each filter.
        if (bean.getTotal() == 0) {
            tvEmptyName.setVisibility(View.VISIBLE);
        } else {
            tvEmptyName.setVisibility(View.GONE);
        }


        refreshManager.changeData(refreshType, bean.getRows());
    }

    @Override
    public void queryVideoByLession(CourseDetailsPlayBean bean) {

    }

    @Override
    public void queryVideoByLessionId(VideoByLessonBean bean) {

    }

    @Override
    public void onCourseDetailsDate(CourseListBean bean) {

    }

    @Override
    public void onCourseCommentSet(CommentListSetBean bean) {
        // Finds the row by the id saved at confirm time and copies the selected value from the
        // server's reply. If no loaded row matches, nothing changes; stopping at the first match
        // updates one row only.
        List<CommentListBean.RowsBean> rows = courseEvaluateAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(pendingCommentId, rows.get(i).getCommentid())) {
                rows.get(i).setSelected(bean.getSelected());
                courseEvaluateAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
