/*
 * Shows a trainee's course records in two tabs, online courses and offline training, chosen from a
 * horizontal condition list above one shared record list. Tapping a tab stores its position in
 * index and calls getDataInfo, which fills the matching request bean and asks the presenter. The
 * presenter answers through getOnLineList or getOffLineList, and each loads rows only while index
 * still points at its tab. Both answers stop the pull-to-refresh. initView must run first, because
 * it creates the presenter and binds the listeners.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.bean.StudentOnlineCourseQuestBean
import com.zalrivan.gart.teacher.bean.StudentofflinecourseListQuestbean
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity
import com.zalrivan.gart.teacher.ui.home.activity.OfflineCourseDetailsActivity
import com.zalrivan.gart.teacher.ui.home.contract.ICourseRecordContract
import com.zalrivan.gart.teacher.ui.home.presenter.CourseRecordPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.ConditionAdapter
import com.zalrivan.gart.teacher.ui.home.training.adapter.CourseRecordAdapter
import com.zalrivan.gart.teacher.ui.home.training.adapter.CourseRecordOnLineAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CourseRecordFragment() :
    BaseFragment<CourseRecordPresenter>(),
    ICourseRecordContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has both too. */
    constructor(traineesid: String, customerid: String) : this() {
        arguments = Bundle().apply { putString("traineesid", traineesid); putString("customerid", customerid) }
    }

    /**
     * Read from the arguments on each access, so requireArguments throws if the fragment was built
     * with the no-argument constructor and never given a bundle.
     */
    val traineesid get() = requireArguments().getString("traineesid")
    val customerid get() = requireArguments().getString("customerid")

    override fun setLayout(): Int {
        return R.layout.fragment_student_list
    }


    /**
     * 0 selects the online tab and any other value selects offline, matching the positions that
     * setData gives the two conditions.
     */
    var index = 0;
    var conditionData = mutableListOf<ConditionBean>()
    /**
     * setData fills this with 21 empty strings.
     */
    var StudentData = mutableListOf<String>()
    val conditionAdapter = ConditionAdapter()
    val courseRecordAdapter = CourseRecordAdapter()

    val courseRecordAdapter2 = CourseRecordOnLineAdapter()
    val offlineQuestBean  = StudentofflinecourseListQuestbean();
    val OnlineCourseQuestBean  = StudentOnlineCourseQuestBean();

    override fun initView() {
        // The presenter is created before getDataInfo runs a few lines below, since that call uses
        // mPresenter.
        mPresenter = CourseRecordPresenter(this, _mActivity)
        setData()
        val rvCondition: RecyclerView = requireView().findViewById(R.id.rv_condition)
        rvCondition.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvCondition.adapter = conditionAdapter
        // The size passed here is 2 only because setData has already run. Calling setData after
        // this line would pass 0.
        rvCondition.addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))

        val rvCourseRecord: RecyclerView = requireView().findViewById(R.id.rv_student)
        rvCourseRecord.layoutManager = LinearLayoutManager(mContext)
        rvCourseRecord.adapter = courseRecordAdapter
        setListener()

        getDataInfo()

        courseRecordAdapter.emptyView = JumpHelper.setNullRvHome(mContext, "暂无报课记录")

    }

    private fun getDataInfo() {

        // The online request is keyed by traineesid with businesstype 1000, and the offline
        // request by customerid.
        if(index == 0){

            OnlineCourseQuestBean.traineesid = this.traineesid
            OnlineCourseQuestBean.pageNum = 1
            // Page 1 of up to 100 rows is requested each time, so a refresh reloads the same
            // single page.
            OnlineCourseQuestBean.pageSize = 100
            OnlineCourseQuestBean.businesstype = 1000
            // mType is set when the rows come back so they are shown in the online
            // (1) or offline (0) form.
            mPresenter.getOnLineList(OnlineCourseQuestBean)
        }else{
            offlineQuestBean.customerid = this.customerid
            offlineQuestBean.pageNum = 1
            offlineQuestBean.pageSize = 100
            mPresenter.getOffLineList(offlineQuestBean)
        }
    }

    fun setData() {
        conditionData.add(ConditionBean("", "线上课程", true))
        conditionData.add(ConditionBean("", "线下培训", false))
        conditionAdapter.setNewData(conditionData)
        // 0..20 is inclusive, so 21 entries are added.
        for (i in 0..20) {
            StudentData.add("")
        }

    }

    fun setListener() {

        // Only the tapped condition stays selected. The list is then redrawn and the new tab's
        // data is requested.
        conditionAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0..conditionData.size - 1) {
                conditionData[i].isSelected = i == position
            }
            conditionAdapter.notifyDataSetChanged()
            index = position
            getDataInfo()
        }
        // Load more is turned off just below, so in practice only onRefresh reaches getDataInfo
        // here.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {


                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getLoadMore()
                    getDataInfo()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getRefresh()
                    getDataInfo()
                }


            })
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setEnableLoadMore(false)

        // mType matches the list being shown, because online rows open by businessid and
        // offline rows open by adjcourseid.
        courseRecordAdapter.setOnItemClickListener { adapter, view, position ->
            if(courseRecordAdapter.mType == 1){
                // getItem can return null, and then a null id is passed on to the details screen.
                CourseDetailsActivity.startActivity(mContext, courseRecordAdapter.getItem(position)?.businessid,0)
            } else {
                OfflineCourseDetailsActivity.startActivity(mContext, courseRecordAdapter.getItem(position)?.adjcourseid)
            }
        }
    }

    override fun getOffLineList(bean: StudentOfflineCourseBean) {
        // If the user switched to the online tab before this reply arrived, its rows are dropped
        // so they cannot replace the online list.
        if (index != 0) {
            courseRecordAdapter.mType = 0
            courseRecordAdapter?.setNewData(bean.rows)
        }
        // The refresh is finished even when the rows are dropped, so the spinner does not hang.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
    }

    /**
     * Online replies use the same bean type as offline ones and fill the same adapter, with only
     * mType telling them apart.
     */
    override fun getOnLineList(bean: StudentOfflineCourseBean) {

        if (index == 0) {
            courseRecordAdapter.mType = 1
            courseRecordAdapter?.setNewData(bean.rows)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
    }

}
