/*
 * Shows sign-in records for one adjcourseevenid as one tab per lesson, with the list below showing
 * the selected lesson's entries. initView creates the presenter and sends one request with no
 * paging or filter. getData stores the reply in mData, and tab index i maps to mData.rows[i].
 * Tapping a tab swaps the list to that row's data without a new request.
 */
package com.zalrivan.gart.teacher.ui.home.training

import android.app.Activity
import android.os.Bundle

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
import com.zalrivan.gart.teacher.ui.home.training.adapter.SignInListAdapter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration

class SignInRecordFragment() :
    BaseFragment<SignInRecordPresenter>(),
    ISignInRecordContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(adjcourseevenid: String) : this() {
        arguments = Bundle().apply { putString("adjcourseevenid", adjcourseevenid) }
    }

    val adjcourseevenid get() = requireArguments().getString("adjcourseevenid")


    /**
     * Last successful reply. conditionData is built from its rows in the same order, so a tab
     * index is also a row index.
     */
    var mData: CourseSignRecordBean? = null
    var conditionData: MutableList<ConditionBean> = mutableListOf()
    val conditionAdapter: ConditionAdapter = ConditionAdapter()
    val signInAdapter: SignInListAdapter = SignInListAdapter()
    var isData = true

    override fun setLayout(): Int {
        return R.layout.fragment_course_record_list
    }


    override fun initView() {
        mPresenter = SignInRecordPresenter(this, _mActivity as Activity)
        // The only request: there is no refresh or paging listener on this screen.
        val bean = StudentListQuestBean()
        bean.adjcourseevenid = adjcourseevenid
        mPresenter.getData(bean)

        view!!.findViewById<RecyclerView>(R.id.rv_condition).run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = conditionAdapter
            addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))
        }
        view!!.findViewById<RecyclerView>(R.id.rv_student).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = signInAdapter
        }
        signInAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无签到记录"))
        setListener()
    }



    fun setListener() {

        conditionAdapter.setOnItemClickListener { adapter, view, i ->

            for (index in 0 until conditionData.size) {
                if (index == i) {
                    conditionData[index].isSelected = true
                    // Shows the tapped lesson's data. mData is set before any tab exists, because
                    // the tabs are built from it.
                    signInAdapter.setNewData(mData!!.rows[index].data)
                } else {
                    conditionData[index].isSelected = false
                }
            }
            conditionAdapter.notifyDataSetChanged()
        }

    }

    override fun getData(bean: CourseSignRecordBean) {
        if (bean.rtncode == 1) {
            mData = bean
            // One tab per lesson, labelled with its number
            for (item in bean.rows) {
                // The number goes through toInt, so the label shows a whole number, for example
                // 第3讲 for lesson 3.
                conditionData.add(ConditionBean("", String.format("第%s讲", item.number.toInt()), false))
            }
            // Selects the first tab and shows its rows; with no rows the list keeps its empty
            // view.
            if (conditionData.size > 0) {
                conditionData[0].isSelected = true
                conditionAdapter.setNewData(conditionData)
                signInAdapter.setNewData(mData!!.rows[0].data)
            }
        } else {
            // Any other rtncode shows rtnmsg and leaves the tabs and list as they were.
            toast(bean.rtnmsg)
        }
    }

    /**
     * Left empty, like getStudentSign below; this screen needs only getData.
     */
    override fun getStudentCourseList(list: List<StudentCourseListBean>) {

    }

    override fun getStudentSign(bean: StudentSignRecordBean) {

    }

}
