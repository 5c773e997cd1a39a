/*
 * Lists the teaching schedule of one course event, with pull-to-refresh and paging. A refresh or
 * load-more first calls getRefresh or getLoadMore, then getMyData. getMyData copies mPageNum and
 * mPageSize into the shared questBean and asks the presenter. The presenter answers through
 * getList, which passes the rows and refreshType to RefreshManager.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.TeachingPlanListBean
import com.zalrivan.gart.teacher.ui.home.contract.ITeachingPlanContract
import com.zalrivan.gart.teacher.ui.home.presenter.TeachingPlanPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.TeachingPlanAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_teaching_plan.*

/**
 * @description (详情--课表)
 */
class TeachingPlanFragment() :BaseFragment<TeachingPlanPresenter>(), ITeachingPlanContract.View{

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(adjcourseevenid: String) : this() {
        arguments = Bundle().apply { putString("adjcourseevenid", adjcourseevenid) }
    }

    // Read from the arguments on each access; it can be null if the key is missing.
    val adjcourseevenid get() = requireArguments().getString("adjcourseevenid")

    val mAdapter : TeachingPlanAdapter = TeachingPlanAdapter()
    // One request object is reused, and getMyData overwrites its fields before every call.
    var questBean =  StudentListQuestBean()
    private var refreshManager: RefreshManager<TeachingPlanListBean.RowsBean>? = null


    override fun setLayout(): Int {
      return  R.layout.fragment_teaching_plan
    }


    override fun initView() {
        mPresenter = TeachingPlanPresenter(this, _mActivity)

        // Must be set before any response arrives, because getList dereferences it with !!.
        refreshManager =  RefreshManager(smart_refresh, mAdapter)

        rv_teaching_plan.layoutManager = LinearLayoutManager(mContext)
        rv_teaching_plan.adapter = mAdapter
        mAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext,"暂无教学安排"))
        smart_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // getLoadMore runs before getMyData, so any paging state it changes is already in
            // place when the request is built.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMore()
                getMyData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getMyData()
            }
        })
        getMyData()
    }

    override fun getList(bean: TeachingPlanListBean) {
        // The total counts every page, so the label is set only for the first page and not on each
        // load-more.
        if (mPageNum <= 1) {
            tv_course_count.text = String.format("共%s节课",bean.total)
        }
        refreshManager!!.changeData(refreshType, bean.rows)
    }


     // Also the first load, called at the end of initView with the starting page values.
     fun getMyData(){
        questBean.pageNum = mPageNum
        questBean.pageSize = mPageSize
        questBean.adjcourseevenid = adjcourseevenid
        mPresenter.getList(questBean)
    }
}
