/*
 * Shows a paged list of students for the business id given to the constructor, with
 * pull-to-refresh, load-more and a row of status filters. Every request goes through
 * getMyListData, which puts the current paging into the shared questBean and calls the presenter;
 * answers return through getList. The filter entries are not built up front: getList adds them the
 * first time an unfiltered answer has rows and clears them when an unfiltered answer is empty,
 * while isData keeps them from being added twice. Taps on a student's head or status open other
 * screens for that row.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.StudentListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.ui.home.contract.IStudentListContract
import com.zalrivan.gart.teacher.ui.home.presenter.StudentListPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.ConditionAdapter
import com.zalrivan.gart.teacher.ui.home.training.adapter.StudentListAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class StudentListFragment() : BaseFragment<StudentListPresenter>(),
    IStudentListContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(businessid: String) : this() {
        arguments = Bundle().apply { putString("businessid", businessid) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments.
     */
    val businessid get() = requireArguments().getString("businessid")
    private lateinit var refreshManager: RefreshManager<StudentListBean.RowsBean>
    var conditionData = mutableListOf<ConditionBean>()
    val conditionAdapter = ConditionAdapter()
    val studentAdapter = StudentListAdapter()
    var questBean = StudentListQuestBean()
    override fun setLayout() = R.layout.fragment_student_list
    /**
     * True while the filter entries are absent; getList sets it false after adding them and back
     * to true after clearing them.
     */
    var isData=true

    override fun initView() {
        mPresenter = StudentListPresenter(this@StudentListFragment, _mActivity)
        refreshManager = RefreshManager(view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh), studentAdapter)
        view!!.findViewById<RecyclerView>(R.id.rv_condition).apply {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = conditionAdapter
            // conditionData is still empty at this point, so the decoration is given a count of 0.
            addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))
        }
        view!!.findViewById<RecyclerView>(R.id.rv_student).apply {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(mContext)
            adapter = studentAdapter
        }
        studentAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无学员信息"))
        setListener()
        questBean.pageNum=mPageNum
        questBean.pageSize=mPageSize
        questBean.businessid= businessid
        // businessid is set only here; status and paging change later while this request object is
        // reused.
        getMyListData()
    }

    fun setData() {
        // Appends without clearing, so each call adds four more entries; getList calls it only
        // while isData is true.
        conditionData.add(ConditionBean("", "全部", true))
        conditionData.add(ConditionBean("1002", "待审核", false))
        conditionData.add(ConditionBean("1004", "已录取", false))
        conditionData.add(ConditionBean("1006", "已拒绝", false))
    }

    fun setListener() {
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getMyListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMore()
                getMyListData()
            }
        })
        conditionAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until conditionData.size) {
                conditionData[index].isSelected = index == position
            }
            conditionAdapter.notifyDataSetChanged()
            questBean.status=conditionAdapter.getItem(position)?.id
            getRefresh()
            getMyListData()
        }
        studentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){ 
                R.id.iv_head->  StudentInfoActivity.getInstance(mContext!!,studentAdapter.getItem(position)!!.customerid)
                R.id.tv_status-> SignUpInfoActivity.getInstance(mContext!!,studentAdapter.getItem(position)!!.customeradjcourseid)
            }
        }
    }

    fun getMyListData(){
        questBean.pageNum=mPageNum
        questBean.pageSize=mPageSize
        mPresenter.getList(questBean)
    }

    override fun getList(bean: StudentListBean) {
        // Only an unfiltered answer, with status null or empty, can add or remove filter entries,
        // so an empty filtered result still shows the filters. For example, a first unfiltered
        // answer with 10 rows adds the four entries and sets isData false, and a later unfiltered
        // answer with rows adds nothing.
        if (questBean.status == null || questBean.status == ""){
            if (bean.rows != null && bean.rows.size !=0){
                if (isData) {
                    setData()
                    isData = false
                }
            }else{
                // An empty unfiltered list clears every filter entry. isData is reset, so the next
                // non-empty unfiltered response adds them back.
                conditionData.clear()
                isData = true
            }
        }
        // Runs for every answer, so the filter row reflects any add or clear made above.
        conditionAdapter.setNewData(conditionData)
        refreshManager.changeData(refreshType, bean.rows)
    }


}
