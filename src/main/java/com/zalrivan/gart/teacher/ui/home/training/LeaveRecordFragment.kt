/*
 * Shows a paged list of leave records for one adjcourseevenid, with a row of status filter tabs
 * above it. Every load goes through getMData, which copies the id and paging values into the
 * shared questBean and asks the presenter; the reply arrives in getData, which may build the tabs
 * and passes the rows to refreshManager. Pull-to-refresh, load-more, a tab tap and a
 * TrainStatusEvent all call getMData, so the filter kept in questBean.state carries across pages.
 * initView has to run before any load, since it creates mPresenter and refreshManager.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.LeaveRecordBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.event.TrainStatusEvent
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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeaveRecordFragment() :
    BaseFragment<LeaveRecordPresenter>(),
    ILeaveRecordContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(adjcourseevenid: String) : this() {
        arguments = Bundle().apply { putString("adjcourseevenid", adjcourseevenid) }
    }

    /**
     * Read again on each access; requireArguments throws if the fragment has no arguments.
     */
    val adjcourseevenid get() = requireArguments().getString("adjcourseevenid")

    private var refreshManager: RefreshManager<LeaveRecordBean.RowsBean>? = null
    var conditionData: MutableList<ConditionBean> = mutableListOf()
    val conditionAdapter: ConditionAdapter = ConditionAdapter()
    val studentAdapter: LeaveRecordAdapter = LeaveRecordAdapter()
    /**
     * Shared request state: state holds the chosen tab's id between loads, while getMData
     * overwrites only the id and paging fields.
     */
    var questBean = StudentListQuestBean()
    /**
     * True while the tabs are not built; getData sets it false after setData and back to true when
     * an unfiltered result is empty, so the four tabs are added once rather than on every page.
     */
    var isData = true

    override fun setLayout(): Int {
        return R.layout.fragment_student_list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: TrainStatusEvent) {
        // Reloads with the current filter and paging values.
        getMData()
    }

    override fun initView() {
        // Registered before the first load so refreshData receives TrainStatusEvent posts on the
        // main thread.
        EventBus.getDefault().register(this)
        mPresenter = LeaveRecordPresenter(this, _mActivity as Activity)
        refreshManager =
            RefreshManager(view!!.findViewById(R.id.smart_refresh), studentAdapter)
        getMData()

        view!!.findViewById<RecyclerView>(R.id.rv_condition).run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = conditionAdapter
            addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))
        }
        view!!.findViewById<RecyclerView>(R.id.rv_student).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = studentAdapter
        }
        studentAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无请假记录"))
        setListener()
    }

    fun setData() {
        // The empty id stands for no status filter, and getData treats a null or empty state as
        // unfiltered; this tab starts selected.
        conditionData.add(ConditionBean("", "全部", true))
        conditionData.add(ConditionBean("1004", "待审批", false))
        conditionData.add(ConditionBean("1006", "已通过", false))
        conditionData.add(ConditionBean("1008", "已拒绝", false))
    }

    fun setListener() {
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // getLoadMore and getRefresh are called before getMData, which reads mPageNum
                    // and mPageSize at that moment.
                    getLoadMore()
                    getMData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getRefresh()
                    getMData()
                }
            })


        conditionAdapter.setOnItemClickListener { adapter, view, i ->
            if (!conditionAdapter.getItem(i)!!.isSelected) {
                questBean.state = conditionAdapter.getItem(i)?.id
                getRefresh()
                getMData()
            }
            // Only the tapped index ends up selected.
            for (index in 0 until conditionData.size) {
                conditionData[index].isSelected = index == i
            }
            conditionAdapter.notifyDataSetChanged()
        }

        // Opens the detail screen using the tapped record's custadjcoursedetailsid.
        studentAdapter.setOnItemClickListener { adapter, view, i ->

            LeaveInfoActivity.getInstance(
                mContext,
                studentAdapter.getItem(i)!!.custadjcoursedetailsid
            )
        }
    }

    fun getMData() {
        questBean.adjcourseevenid = adjcourseevenid
        questBean.pageNum = mPageNum
        questBean.pageSize = mPageSize
        mPresenter.getData(questBean)
    }

    override fun getData(bean: LeaveRecordBean) {
        // The filter tabs are built from an unfiltered result that has rows
        if (questBean.state == null || questBean.state == "") {
            // Example: an unfiltered reply with no rows clears the tabs and sets isData true, and
            // the next unfiltered reply with rows adds the four tabs again. Filtered replies never
            // change the tabs, so a status with no records keeps them shown.
            if (bean.rows == null || bean.rows.size == 0) {
                conditionData.clear()
                isData = true
            } else {
                if (isData) {
                    setData()
                    isData = false
                }
            }
        }
        conditionAdapter.setNewData(conditionData)
        // bean.rows is passed as is, even when null.
        refreshManager!!.changeData(refreshType, bean.rows)
    }

    /**
     * Left empty; this screen uses only getData.
     */
    override fun getStudentData(bean: LeaveRecordBean) {

    }
}
