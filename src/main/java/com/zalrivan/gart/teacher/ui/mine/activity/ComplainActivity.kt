/*
 * Lists the user's complaint records in a paged, pull-to-refresh list and opens the detail screen
 * for a tapped record. initView wires one shared adapter into the RefreshManager, the RecyclerView
 * and a shimmer skeleton, then fires the first request. Each refresh or load-more gives getRefresh
 * or getLoadMore the chance to adjust paging state, then calls getData, which sends the page
 * through the presenter. The presenter answers through getList, which merges the rows and removes
 * the skeleton.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.MyCommentQuestBean
import com.zalrivan.gart.teacher.bean.NewsAllBean
import com.zalrivan.gart.teacher.ui.mine.adapter.ComplainAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IComplaintContract
import com.zalrivan.gart.teacher.ui.mine.presenter.ComplainPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.HomeHotCursorDecoration
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.act_news_all.*

/**
 * Description:申诉记录
 */
class ComplainActivity : BaseActivity<ComplainPresenter>(), IComplaintContract.View {

    //初始化刷新
    private var refreshManager: RefreshManager<NewsAllBean.RowsBean>? = null
    // One adapter instance is shared by RefreshManager, the RecyclerView and the skeleton, so all
    // of them show the same rows.
    val mAdapter = ComplainAdapter()
    override fun setLayout() = R.layout.act_news_all

    override fun initView() {
        setToolbar("申诉记录")
        mPresenter = ComplainPresenter(this)
        refreshManager = RefreshManager(smart_refresh, mAdapter)
        smart_rv.adapter = mAdapter
        smart_rv.addItemDecoration(HomeHotCursorDecoration(0, 0, 0, 16))
        smart_rv.layoutManager = LinearLayoutManager(mContext)
        setSkeleton()
        // The header view is added before the empty view, so the header stays above the
        // placeholder when no rows arrive.
        mAdapter.addHeaderView(JumpHelper.setHeadRv(mContext))
        mAdapter.emptyView = JumpHelper.setNullRv(
            mContext, getResouceDrawable(R.drawable.ic_null_msg), "暂无申诉记录"
        )

        //item的点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ComplainDetailsActivity.getInstance(mContext, mAdapter.getItem(position)!!.customercomplaintid,0)
        }
        getData()
        smart_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // getLoadMore runs before getData so that any paging state it changes is in place
                // when getData copies mPageNum.
                getLoadMore()
                getData()

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getData()
            }

        })
    }


    //骨架屏
    private var skeletonScreen: SkeletonScreen? = null
    private fun setSkeleton() {
        skeletonScreen = Skeleton.bind(smart_rv)
            .adapter(mAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .count(10)
            .color(R.color.white)
            .load(R.layout.adapter_msg_s)
            .show()
    }

    // A single request object is reused for every call, and only pageNum and pageSize are
    // overwritten each time.
    var questListBean: MyCommentQuestBean = MyCommentQuestBean()
    fun getData() {
        this.questListBean.pageNum = mPageNum
        this.questListBean.pageSize = mPageSize
        mPresenter.getList(this.questListBean)
    }

    override fun getList(bean: NewsAllBean) {
        // Hands the rows and the current refreshType to RefreshManager, which updates mAdapter.
        // The skeleton is hidden only after a response arrives, so it stays on screen if no
        // response comes back.
        refreshManager!!.changeData(refreshType, bean.rows)
        skeletonScreen?.hide()
    }
}
