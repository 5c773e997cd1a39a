/*
 * Shows a paged list of offline courses filtered by the status in type. initView sets up the
 * adapter, RefreshManager, a loading skeleton and the listeners, then requests the first page.
 * Refresh and load-more call getRefresh or getLoadMore before getMyList, so any page values they
 * change are in place before the request is built. getList hands the rows to RefreshManager and
 * hides the skeleton. Tapping a course opens CourseManageActivity with its adjcourseevenid.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.OffLineCourseListBean
import com.zalrivan.gart.teacher.bean.OfflineCourseListQuestBean
import com.zalrivan.gart.teacher.ui.home.contract.ITrainingMainFragmentContract
import com.zalrivan.gart.teacher.ui.home.presenter.TrainingMainFragmentPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.TrainingListAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_home_face.*

/**
 * @description (线下课程列表)
 */
class TrainingMainFragment() : BaseFragment<TrainingMainFragmentPresenter>(), ITrainingMainFragmentContract.View{

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    // Tab position set by TrainingMainActivity, from 0 to 3.
    val type get() = requireArguments().getInt("type")

    var dataList: List<String> = ArrayList()
    val mAdapter : TrainingListAdapter = TrainingListAdapter()
    // Shared by every request; getMyList rewrites its page and status fields each time.
    var questBean =  OfflineCourseListQuestBean()
    private var skeletonScreen: SkeletonScreen? = null
    private var refreshManager: RefreshManager<OffLineCourseListBean.RowsBean>? = null

    override fun setLayout(): Int {
        return R.layout.fragment_home_face
    }

    override fun initView() {
        mPresenter = TrainingMainFragmentPresenter(this, _mActivity)

        refreshManager =  RefreshManager(smart_refresh, mAdapter)

        smart_rv.layoutManager = LinearLayoutManager(mContext)
        smart_rv.adapter = mAdapter
        mAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext,"暂无相关课程"))

        setSkeleton()

        setListener()
        getMyList()
    }

    fun getMyList() {
        questBean.pageNum = mPageNum
        questBean.pageSize = mPageSize
        // Maps the tab to a status code: type 2 gives "1002". Type 0, or any value other than 1 to
        // 3, leaves evenstatus null, which asks for every course.
        questBean.evenstatus = when(type){
             1->"1000" //	待开课
             2->"1002" //	已开课
             3->"1004" // 已结课
             else -> null  //不传是全部列表
        }
        mPresenter.getList(questBean)
    }

    private fun setSkeleton() {
        // Shows 10 shimmering placeholder rows in the training_list_item_s layout in place of the
        // real list, until getList hides them.
        skeletonScreen =  Skeleton.bind(smart_rv)
            .adapter(mAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .count(10)
            .color(R.color.white)
            .load(R.layout.training_list_item_s)
            .show()
    }


    fun setListener() {
        smart_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMore()
                getMyList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getMyList()
            }
        })
        // Nothing opens if the item or its adjcourseevenid is null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.adjcourseevenid?.let { CourseManageActivity.getInstance(mContext, it) }
        }
    }

    override fun getList(bean: OffLineCourseListBean) {
        refreshManager!!.changeData(refreshType, bean.rows)
        // Hidden only after the rows are handed over; every later page calls hide again.
        skeletonScreen?.hide()
    }




}
