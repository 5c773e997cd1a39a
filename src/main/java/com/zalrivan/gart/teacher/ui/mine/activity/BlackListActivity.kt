package com.zalrivan.gart.teacher.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity
import com.zalrivan.gart.teacher.ui.mine.adapter.BlackListAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IBlackListContract
import com.zalrivan.gart.teacher.ui.mine.presenter.BlackListPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper

class BlackListActivity : BaseActivity<BlackListPresenter>(), IBlackListContract.View {

    override fun setLayout(): Int {
        return R.layout.activity_blacklist
    }

    /**
     * The adapter is created with the activity, so initView can attach it and set its empty view
     * before any data arrives.
     */
    val mAdapter = BlackListAdapter()

    override fun initView() {
        setToolbar("黑名单管理")
        findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
        }
        // The placeholder text stands in for the list when it holds no students.
        mAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无黑名单学员"))
    }

    fun setListener() {
        // Only clicks on the iv_student child react, and every other child click is ignored.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.iv_student) {
                gotoActivity(StudentInfoActivity().javaClass)
            }
        }
    }
}
