/*
 * Shows a paged list of leave records for the id given to the constructor, with pull-to-refresh
 * and load-more. initView builds the presenter and RefreshManager, asks for the first page, fills
 * the status filters and wires both lists, then hides the filter row. Every request goes through
 * getMData, which copies the id and paging into the shared questBean before calling the presenter.
 * Answers return through getStudentData into RefreshManager, and refresh, load-more and filter
 * clicks all end by calling getMData again.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.LeaveRecordBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.ui.home.contract.ILeaveRecordContract
import com.zalrivan.gart.teacher.ui.home.presenter.LeaveRecordPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.ConditionAdapter
import com.zalrivan.gart.teacher.ui.home.training.adapter.LeaveRecordAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class StudentLeaveRecordFragment() :
    BaseFragment<LeaveRecordPresenter>(), ILeaveRecordContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(adjcourseevenid: String) : this() {
        arguments = Bundle().apply { putString("adjcourseevenid", adjcourseevenid) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments, as when the no-argument constructor is used alone.
     */
    val adjcourseevenid get() = requireArguments().getString("adjcourseevenid")

    private lateinit var refreshManager: RefreshManager<LeaveRecordBean.RowsBean>
    var conditionData = mutableListOf<ConditionBean>()
    val conditionAdapter = ConditionAdapter()
    val studentAdapter = LeaveRecordAdapter()
    /**
     * One request object is reused for every call, so a chosen state stays in effect through
     * refresh and load-more until another filter is picked.
     */
    var questBean = StudentListQuestBean()
    override fun setLayout() = R.layout.fragment_student_list


    override fun initView() {
        mPresenter = LeaveRecordPresenter(this@StudentLeaveRecordFragment, _mActivity)
        // Must exist before getMData runs, because the answer to that request is handed to this
        // manager.
        refreshManager = RefreshManager(view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh), studentAdapter)
        getMData()
        setData()
        view!!.findViewById<RecyclerView>(R.id.rv_condition).apply {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = conditionAdapter
            // setData has already run, so the decoration is given a count of 4.
            addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))
        }
        view!!.findViewById<RecyclerView>(R.id.rv_student).apply {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(mContext)
            adapter = studentAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rv_condition).visibility = View.GONE
        studentAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无请假记录"))
        setListener()

    }

    fun setData() {
        // Only this first entry starts selected, and it carries an empty id; each other entry
        // carries the state value sent when it is picked.
        conditionData.add(ConditionBean("", "全部", true))
        conditionData.add(ConditionBean("1004", "待审批", false))
        conditionData.add(ConditionBean("1006", "已通过", false))
        conditionData.add(ConditionBean("1008", "已拒绝", false))
        conditionAdapter.setNewData(conditionData)
    }

    fun setListener() {
        studentAdapter.setOnItemClickListener { _, _, position ->
            LeaveInfoActivity.getInstance(mContext!!, studentAdapter.getItem(position)!!.custadjcoursedetailsid)
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getMData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMore()
                getMData()
            }
        })

        conditionAdapter.setOnItemClickListener { adapter, view, position ->
            if (!conditionAdapter.getItem(position)!!.isSelected) {
                questBean.state = conditionAdapter.getItem(position)?.id
                getRefresh()
                getMData()
            }
            for (index in 0 until conditionData.size) {
                conditionData[index].isSelected = index == position
            }
            conditionAdapter.notifyDataSetChanged()

        }

    }

    fun getMData() {
        // customerid is filled from the constructor argument on each call, and paging is read
        // again so the page currently held by the base class is sent.
        questBean.customerid = adjcourseevenid
        questBean.pageNum = mPageNum
        questBean.pageSize = mPageSize
        mPresenter.getStudentData(questBean)
    }

    override fun getStudentData(bean: LeaveRecordBean) {
        // Hands the rows to RefreshManager with the base class refreshType; nothing else in the
        // answer is used.
        refreshManager.changeData(refreshType, bean.rows)
    }

    override fun getData(bean: LeaveRecordBean) {

    }


}
