/*
 * Shows one student's sign-in records, with a row of course filters above them. When the fragment
 * is first shown, onLazyInitView asks the presenter for the student's courses.
 * getStudentCourseList then builds the filter list and requests the sign-ins for the first entry,
 * "全部", whose id is "0". Tapping another filter selects only that entry and requests up to 200
 * records for its course id. Each result replaces the records in signInAdapter.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.CourseSignRecordBean
import com.zalrivan.gart.teacher.bean.StudentCourseListBean
import com.zalrivan.gart.teacher.bean.StudentListQuestBean
import com.zalrivan.gart.teacher.bean.StudentSignRecordBean
import com.zalrivan.gart.teacher.ui.home.contract.ISignInRecordContract
import com.zalrivan.gart.teacher.ui.home.presenter.SignInRecordPresenter
import com.zalrivan.gart.teacher.ui.home.training.adapter.ConditionAdapter
import com.zalrivan.gart.teacher.ui.home.training.adapter.StudentSignInListAdapter
import com.zalrivan.gart.teacher.utils.CheckUtil
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration

import kotlinx.android.synthetic.main.fragment_course_record_list.*

/**
 * @description (详情页签到记录)
 */
class StudentSignInRecordFragment() :BaseFragment<SignInRecordPresenter>(), ISignInRecordContract.View{

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(customerid: String) : this() {
        arguments = Bundle().apply { putString("customerid", customerid) }
    }

    // Read from the arguments on every access. requireArguments() throws if the fragment was built
    // without arguments, and getString gives null if the key is absent.
    val customerid get() = requireArguments().getString("customerid")

    var conditionData = mutableListOf<ConditionBean>()
    val conditionAdapter: ConditionAdapter = ConditionAdapter()
    val signInAdapter : StudentSignInListAdapter = StudentSignInListAdapter()
    // Stays true only until the first sign-in result arrives. That first result is the "全部" query,
    // so the filter row is judged by the student's whole record, not by a single course.
    var  isData = true

    override fun setLayout(): Int {
      return  R.layout.fragment_course_record_list
    }


    override fun initView() {
        mPresenter = SignInRecordPresenter(this, _mActivity)
        rv_condition.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false)
        rv_condition.adapter = conditionAdapter

        // conditionData.size is read once, here, so filters added later do not change the value
        // passed to the decoration.
        rv_condition.addItemDecoration(ConditionDecoration(16,8,16,conditionData.size))

        rv_student.layoutManager = LinearLayoutManager(mContext)
        rv_student.adapter = signInAdapter


        signInAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext,"暂无签到记录"))
        setListener()
    }

    fun setListener() {
        conditionAdapter.setOnItemClickListener { adapter, view, position ->
            if (!conditionData[position].isSelected) {
                // Every other entry is cleared, so exactly one filter stays selected, and the
                // request is sent only for the tapped index.
                conditionData.forEachIndexed { i, bean ->
                    if (i == position) {
                        bean.isSelected = true
                        val questBean =  StudentListQuestBean()
                        questBean.customerid = customerid
                        // Page 1 with a size of 200 fetches everything in one request; this list
                        // has no load-more.
                        questBean.pageSize = 200
                        questBean.pageNum = 1
                        questBean.adjcourseevenid = bean.id
                        mPresenter.getStudentSign(questBean)
                    } else
                        bean.isSelected = false
                }
                // Redraws every item so the old and new highlights both update.
                conditionAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val questBean =  StudentListQuestBean()
        questBean.customerid = customerid
        mPresenter.getStudentCourseList(questBean)
    }

    override fun getData(bean: CourseSignRecordBean) {

    }


    override fun getStudentSign(bean: StudentSignRecordBean) {
        if(isData){
            isData = false
            // If the student has no records at all, the filters are pointless, so the filter row
            // is hidden for good.
            if(CheckUtil.isListEmpty(bean.rows)){
                rv_condition.visibility =  View.GONE
            }
        }
        // Replaces the list rather than appending, so switching filters shows only that course's
        // records.
        signInAdapter.setNewData(bean.rows)
    }

    override fun getStudentCourseList(list: List<StudentCourseListBean>) {
        // The "全部" entry is added first and preselected, so index 0 and the selection state agree
        // before any tap.
        conditionData.add(ConditionBean("0","全部",true))
         list.forEach {
             conditionData.add(ConditionBean(it.adjcourseevenid,it.adjcoursename,false))
         }

        if(conditionData.size>0){
            conditionAdapter.setNewData(conditionData)
            val questBean =  StudentListQuestBean()
            questBean.customerid = customerid
            questBean.pageSize = 200
            questBean.pageNum = 1
            // The first request uses id "0", the "全部" entry's id.
            questBean.adjcourseevenid = conditionData[0].id
            mPresenter.getStudentSign(questBean)
        }

    }

}
