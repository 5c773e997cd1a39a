/*
 * Shows one pageable list of wallet records, filtered by the status passed to getIntent: 0 sends
 * an empty filter, 1 sends "C", any other value sends "D". initView reads status, then setRv
 * chooses the filter and empty-list text and connects the adapter to a RefreshManager. The first
 * request is made lazily in onLazyInitView. Pull-to-refresh, load-more and a MyWalletEvent with
 * status 0 each call getDate, which sends page number, page size and filter to the presenter.
 * Results come back in onMyWalletInfo and are passed to the RefreshManager along with refreshType.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.MyWalletCardBean
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean
import com.zalrivan.gart.teacher.event.MyWalletEvent
import com.zalrivan.gart.teacher.ui.mine.adapter.MyWalletAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.MyWalletContract
import com.zalrivan.gart.teacher.ui.mine.presenter.MyWalletPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.LogUtil
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.frg_my_wallet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWalletFragment : BaseFragment<MyWalletPresenter>(), MyWalletContract.View {

    companion object {
        const val STATUS = "status"


        @JvmStatic
        fun getIntent(status: Int): MyWalletFragment {
            val bundle = Bundle()
            bundle.putInt(STATUS, status)
            val fragment = MyWalletFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Empty-list text, assigned only in setRv.
     */
    lateinit var content: String

    private var status: Int = 0
    private var refreshManager: RefreshManager<MyWalletInfoBean.RowsBean>? = null
    var myWalletAdapter = MyWalletAdapter()

    /**
     * Filter sent as creditdebitflg; it is a lateinit assigned in setRv, so getDate fails with
     * UninitializedPropertyAccessException if it runs before initView.
     */
    lateinit var type: String

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        getDate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginRefresh(event: MyWalletEvent) {
        // Events with any other status are ignored.
        if (event.status == 0) {
            // Scrolls back to the top before reloading, so the reloaded list is shown from its
            // first row.
            smart_rv.scrollToPosition(0)
            getRefresh()
            getDate()
        }
    }

    override fun initView() {
        mPresenter = MyWalletPresenter(_mActivity, this)
        EventBus.getDefault().register(this)
        // Without arguments, status keeps its default of 0.
        arguments?.let { status = it.getInt(STATUS) }
        LogUtil.e("返回的数据：" + status)
        setRv()
        setListener()
    }


    /**
     * Builds the query from the current paging fields and the filter; with status 2 it sends
     * creditdebitflg "D".
     */
    fun getDate() {
        val map = HashMap<String, Any>()
        map["pageNum"] = mPageNum
        map["pageSize"] = mPageSize
        map["creditdebitflg"] = type
        mPresenter.getMyWalletInfo(map)
    }

    /**
     * 根据状态设置列表
     */
    private fun setRv() {
        // Each branch pairs a filter with its empty text, e.g. status 1 gives "C" with the
        // no-income message.
        when (status) {
            0 -> {
                content = "暂无余额变动记录"
                type = ""
            }
            1 -> {
                content = "暂无收入记录"
                type = "C"
            }
            else -> {
                type = "D"
                content = "暂无支出记录"
            }
        }
        smart_rv.layoutManager = LinearLayoutManager(mContext)
        smart_rv.addItemDecoration(UniversalVerticalDecoration(8, 0, 0, 0, 0, 8))
        smart_rv.adapter = myWalletAdapter
        // The manager receives both the refresh layout and the adapter, which onMyWalletInfo later
        // feeds.
        refreshManager = RefreshManager(smart_refresh_wallet, myWalletAdapter)
        myWalletAdapter.setEmptyView(JumpHelper.setNullRvHome(mContext, content))
    }

    fun setListener() {
        smart_refresh_wallet.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
               // Runs before getDate, which reads mPageNum, so whatever this changes is included
               // in the request.
               getLoadMore()
                getDate()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
              // As with load-more, this runs before the request is built.
              getRefresh()
                getDate()

            }
        })
    }


    override fun setLayout(): Int {
        return R.layout.frg_my_wallet
    }

    override fun onMyWalletCard(bean: MyWalletCardBean?) {
        TODO("not implemented")
    }

    override fun onMyWalletInfo(bean: MyWalletInfoBean?) {
        // A null result, or one arriving before setRv has created the manager, is dropped without
        // changing the list.
        if (refreshManager!=null && bean!=null){
            refreshManager!!.changeData(refreshType,bean.rows)

        }
    }

    override fun onMyWalletMoney(bean: MyWalletMoneyBean?) {
        TODO("not implemented")
    }

    override fun onMyWalletConfirm(bean: MyWalletConfirmBean?) {
        TODO("not implemented")
    }

    override fun onCardError(code: Int, msg: String?) {
        TODO("not implemented")
    }

    override fun onMyWalletOnError(code: Int, msg: String?) {
        TODO("not implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
