/*
 * Lists blacklisted students and lets one be taken off the list. initView sets up the list and
 * asks BlackListPresenter for one page, and the presenter answers through getBlackList. A remove
 * click sends a request whose answer arrives in gotoBlackList, which loads the same page again on
 * success. Page number and size come from mPageNum and mPageSize, which this file does not change,
 * so the same page is requested each time.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.BlackListQuestBean
import com.zalrivan.gart.teacher.bean.GoToBlackListQuestBean
import com.zalrivan.gart.teacher.bean.StudentOfflineCourseBean
import com.zalrivan.gart.teacher.ui.home.training.StudentInfoActivity
import com.zalrivan.gart.teacher.ui.mine.adapter.BlackListAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IBlackListContract
import com.zalrivan.gart.teacher.ui.mine.presenter.BlackListPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper

class BlackListActivity : BaseActivity<BlackListPresenter>(), IBlackListContract.View {

    override fun setLayout(): Int {
        return R.layout.activity_blacklist
    }

    val mAdapter = BlackListAdapter()

    override fun initView() {
        setToolbar("黑名单管理")
        // Must be assigned before the request at the end of initView, and before any item click,
        // since both call it.
        mPresenter = BlackListPresenter(this)
        findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
        }
        // The adapter shows this view whenever the loaded rows are empty.
        mAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, "暂无黑名单学员"))
        setListener()
        val questBean = BlackListQuestBean()
        questBean.pageNum = mPageNum
        questBean.pageSize = mPageSize
        mPresenter.getBlackList(questBean)
    }

    /** The student whose removal was sent last. */
    var removed: StudentOfflineCourseBean.RowsDto? = null

    fun setListener() {
        // The avatar opens the student's page and the remove button takes the student off the list.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.iv_head) {
                // The avatar identifies the student by customerid, while removal below sends
                // traineesid.
                StudentInfoActivity.getInstance(mContext, mAdapter.getItem(i)!!.customerid)
            } else if (view.id == R.id.tv_remove) {
                removed = mAdapter.getItem(i)
                val questBean = GoToBlackListQuestBean()
                // 1000 is the status this screen sends with every removal request.
                questBean.status = 1000
                questBean.traineesid = removed!!.traineesid
                mPresenter.gotoBlackList(questBean)
            }
        }
    }

    override fun getBlackList(bean: StudentOfflineCourseBean) {
        // Replaces all rows with the returned page, so the reload after a removal drops the
        // removed student instead of appending a second copy of the page.
        mAdapter.setNewData(bean.rows)
    }

    override fun gotoBlackList(bean: BaseBean) {
        // Only rtncode 1 counts as success. Any other code shows the server's rtnmsg and leaves
        // the list as it was.
        if (bean.rtncode == 1) {
            toast("移除成功")
            // The list is loaded again, since removals sent close together may be answered in any
            // order and the answer does not say whose it is.
            val questBean = BlackListQuestBean()
            questBean.pageNum = mPageNum
            questBean.pageSize = mPageSize
            mPresenter.getBlackList(questBean)
        } else {
            toast(bean.rtnmsg)
        }
    }
}
