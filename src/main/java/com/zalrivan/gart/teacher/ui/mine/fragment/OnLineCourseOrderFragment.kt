/*
 * Shows a teacher's orders for one business type as a paged list, with a horizontal row of status
 * filters above it. initView builds the filters, wires the list to a RefreshManager, creates the
 * presenter and asks for page data. Every reload goes through getMyListData, which copies the
 * current page fields into the shared questBean before calling the presenter. The presenter
 * answers through the View callbacks: getList feeds rows to the RefreshManager, and the delete,
 * accept and taking callbacks reload the list. Button taps on a row find their action by the
 * button's text, and the two confirm dialogs read the row saved in mPosition.
 */
package com.zalrivan.gart.teacher.ui.mine.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.ConditionBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.OrderListBean
import com.zalrivan.gart.teacher.bean.OrderListQuestBean
import com.zalrivan.gart.teacher.event.OrderListRefreshEvent
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsInfoActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefundDialogActivity
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity
import com.zalrivan.gart.teacher.ui.home.training.SignUpInfoActivity
import com.zalrivan.gart.teacher.ui.home.training.adapter.ConditionAdapter
import com.zalrivan.gart.teacher.ui.mine.activity.OrderDetailsActivity
import com.zalrivan.gart.teacher.ui.mine.adapter.OrderListAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IOnLineCourseOrderContract
import com.zalrivan.gart.teacher.ui.mine.presenter.OnLineCourseOrderPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.ConditionDecoration
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_order_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The no-argument constructor leaves arguments unset, so reading businesstype on an instance built
 * that way makes requireArguments throw.
 */
class OnLineCourseOrderFragment() :
    BaseFragment<OnLineCourseOrderPresenter>(), IOnLineCourseOrderContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(businesstype: Int) : this() {
        arguments = Bundle().apply { putInt("businesstype", businesstype) }
    }

    /**
     * Read from the arguments on every access. If the key is missing, Bundle.getInt gives 0, which
     * matches no branch in setData or in the accept dialog.
     */
    val businesstype get() = requireArguments().getInt("businesstype")

    /**
     * Row index of the last button tapped, stored so the delete and accept dialogs know which
     * order to act on when confirmed.
     */
    var mPosition: Int = 0
    private var refreshManager: RefreshManager<OrderListBean.RowsBean>? = null

    /**
     * Filter entries built by setData. The same list is passed to conditionAdapter, so the
     * selection flags changed in setListener are the ones the adapter shows.
     */
    var conditionData: MutableList<ConditionBean> = ArrayList()
    private val conditionAdapter = ConditionAdapter()
    /**
     * Lazy, because field initialisers run before the secondary constructor stores the arguments.
     * Reading businesstype at construction would fail.
     */
    private val mAdapter by lazy { OrderListAdapter(businesstype) }

    /**
     * One request object reused for every page load. businessstatus keeps the chosen filter and
     * pageNum/pageSize are refreshed before each call.
     */
    var questBean: OrderListQuestBean = OrderListQuestBean()
    lateinit var deleteDialog: CommonDialog
    lateinit var acceptDialog: CommonDialog

    /**
     * Order matters here: conditions must exist before the decoration takes their count, and
     * mPresenter must be assigned before the first getList and before any listener can use it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        setData()

        rv_condition.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_condition.adapter = conditionAdapter
        // conditionData.size is read once, after setData, so the decoration gets the final filter
        // count.
        rv_condition.addItemDecoration(ConditionDecoration(16, 8, 16, conditionData.size))

        refreshManager = RefreshManager<OrderListBean.RowsBean>(requireView().findViewById(R.id.smart_refresh), mAdapter)
        rv_student.layoutManager = LinearLayoutManager(mContext)
        rv_student.adapter = mAdapter
        mAdapter.emptyView = JumpHelper.setNullRv(mContext, getResouceDrawable(R.drawable.icon_empty_order), "暂无订单信息")
        // Starts on filter "0", which is the id of the entry setData marks as selected for each
        // known business type.
        questBean.let {
            it.pageNum = mPageNum
            it.pageSize = mPageSize
            it.businessstatus = "0"
            it.businesstype = businesstype
        }
        mPresenter = OnLineCourseOrderPresenter(this, _mActivity)
        mPresenter.getList(questBean)

        setDialog()
        setListener()

    }

    fun setListener() {
        // Single-choice filter: only the tapped entry stays selected. Its id becomes the status
        // sent with the next request.
        conditionAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until conditionData.size) {
                conditionData[index].isSelected = (index == position)
            }
            conditionAdapter.notifyDataSetChanged()
            questBean.businessstatus = conditionAdapter.getItem(position)?.id
            // Calls getRefresh before the reload so that getMyListData copies whatever page fields
            // it leaves set.
            this.getRefresh()
            getMyListData()
        }

        // Pull-to-refresh and load-more share one request path. They differ only in which
        // base-class method adjusts the page state first.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@OnLineCourseOrderFragment.getLoadMore()
                getMyListData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@OnLineCourseOrderFragment.getRefresh()
                getMyListData()
            }

        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            OrderDetailsActivity.getInstance(mContext, mAdapter.getItem(position)!!.orderid)
        }

        // The row's button is identified by its visible text, so changing a label in the adapter's
        // layout silently disables its branch here.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mPosition = position
            val content = (view as TextView).text
            if (content == "删除订单") {//删除订单
                deleteDialog.show()
            } else if (content == "课程安排") {//课程安排
                // The course screen opens only when the order carries an arrangement id. Otherwise
                // the tap does nothing.
                val adjcourseevenid = mAdapter.getItem(position)!!.orderdto.adjcourseevenid
                if (adjcourseevenid != null) {
                    CourseManageActivity.getInstance(mContext, adjcourseevenid)
                }
            } else if (content == "退款进度") {//退款进度
                // Refund progress and comments are fetched first. The screen or dialog opens later
                // in getDetails or getComment.
                mPresenter.getDetails(OrderDetailsQuestBean(mAdapter.getItem(position)!!.orderid))
            } else if (content == "查看评价") {//查看评价
                mPresenter.getComment(OrderDetailsQuestBean(mAdapter.getItem(position)!!.orderid))
            } else if (content == "查看服务") {//查看服务
                // Type 1002 opens the online comment screen keyed by customerworkid. All other
                // types open the face details screen by order id and order type.
                if (businesstype == 1002) {
                    OnlineCommentsInfoActivity.startActivity(mContext, mAdapter.getItem(position)!!.orderdto.customerworkid)
                } else {
                    FaceDetailsActivity.getInstance(mContext, mAdapter.getItem(position)!!.orderid, mAdapter.getItem(position)!!.ordertype)
                }
            } else if (content == "立即接单") {//立即接单
                acceptDialog.show()
            } else if (content == "报名审核") {//报名审核
                SignUpInfoActivity.getInstance(mContext, mAdapter.getItem(position)!!.orderdto.customeradjcourseid)
            }
        }
    }

    /**
     * Creates both confirmation dialogs once. Their listeners act on mPosition at confirm time,
     * not on the row tapped when the dialog was created.
     */
    fun setDialog() {
        deleteDialog = CommonDialog(mContext, "确认提示", "订单删除后无法恢复，请确认执行此操作？", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, isConfirm: Boolean) {
                if (isConfirm) {
                    mPresenter.deleteOrder(mAdapter.getItem(mPosition)!!.orderid)
                    deleteDialog.dismiss()
                } else {
                    deleteDialog.dismiss()
                }
            }

        })

        deleteDialog.setNegativeButton("暂不删除")
        deleteDialog.setPositiveButton("删除订单")

        acceptDialog = CommonDialog(mContext, "接单确认", "确认接受该学员的预约服务吗？", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, isConfirm: Boolean) {
                if (isConfirm) {
                    // The accept call depends on type. 1002 sends customerworkid to
                    // getHomeOnlineTaking, and 3000 sends the order id to accept1V1. For any other
                    // type, confirming only closes the dialog.
                    when (businesstype) {
                        1002 -> {
                            mPresenter.getHomeOnlineTaking(mAdapter.getItem(mPosition)!!.orderdto.customerworkid)
                        }
                        3000 -> {//1V1
                            mPresenter.accept1V1(FaceOrderDetailsQueryBean(mAdapter.getItem(mPosition)!!.orderid))
                        }
                    }
                    acceptDialog.dismiss()
                } else {
                    acceptDialog.dismiss()
                }
            }

        })

        acceptDialog.setNegativeButton("")
        acceptDialog.setPositiveButton("")
    }


    /**
     * Fills the filter row for the current business type, always putting "0" first and
     * pre-selected. A type outside the four handled values leaves the row empty.
     */
    fun setData() {
        when (businesstype) {
            1000 -> {
                conditionData.add(ConditionBean("0", "全部", true))
                conditionData.add(ConditionBean("3006", "待评价", false))
                conditionData.add(ConditionBean("3008", "已完成", false))
            }
            1002 -> {
                conditionData.add(ConditionBean("0", "全部", true))
                conditionData.add(ConditionBean("3010", "已取消", false))
                conditionData.add(ConditionBean("3002", "待接单", false))
                conditionData.add(ConditionBean("3003", "已拒绝", false))
                conditionData.add(ConditionBean("3004", "待服务", false))
                conditionData.add(ConditionBean("3006", "待评价", false))
                conditionData.add(ConditionBean("3011", "退款中", false))
                conditionData.add(ConditionBean("3012", "已退款", false))
                conditionData.add(ConditionBean("3008", "已完成", false))
            }
            1060 -> {
                conditionData.add(ConditionBean("0", "全部", true))
                conditionData.add(ConditionBean("3010", "已取消", false))
                conditionData.add(ConditionBean("3002", "待审核", false))
                conditionData.add(ConditionBean("3003", "已拒绝", false))
                conditionData.add(ConditionBean("3004", "待上课", false))
                conditionData.add(ConditionBean("3006", "待评价", false))
                conditionData.add(ConditionBean("3011", "退款中", false))
                conditionData.add(ConditionBean("3012", "已退款", false))
                conditionData.add(ConditionBean("3008", "已完成", false))
            }
            3000 -> {
                conditionData.add(ConditionBean("0", "全部", true))
                conditionData.add(ConditionBean("3010", "已取消", false))
                conditionData.add(ConditionBean("3002", "待接单", false))
                conditionData.add(ConditionBean("3003", "已拒绝", false))
                conditionData.add(ConditionBean("3004", "待服务", false))
                conditionData.add(ConditionBean("3006", "待评价", false))
                conditionData.add(ConditionBean("3011", "退款中", false))
                conditionData.add(ConditionBean("3012", "已退款", false))
                conditionData.add(ConditionBean("3008", "已完成", false))
            }
        }
        // Hands the adapter the same list instance that setListener later mutates and redraws with
        // notifyDataSetChanged.
        conditionAdapter.setNewData(conditionData)
    }


    /**
     * Only the page fields are rewritten. businessstatus and businesstype keep their last values
     * in questBean.
     */
    fun getMyListData() {
        questBean.let {
            it.pageNum = mPageNum
            it.pageSize = mPageSize
        }
        mPresenter.getList(questBean)
    }

    /**
     * The filter row is hidden only when the unfiltered first page comes back empty. For example,
     * status "0" with pageNum 1 and zero rows gives GONE, while an empty result under another
     * filter leaves the row visible so the user can switch back.
     */
    override fun getList(bean: OrderListBean) {
        if (questBean.businessstatus == "0") {
            if (questBean.pageNum == 1) {
                if (bean.rows == null || bean.rows.size == 0) {
                    requireView().findViewById<RecyclerView>(R.id.rv_condition).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_condition).visibility = View.VISIBLE
                }
            }
        }
        // The rows are passed on with refreshType, and RefreshManager decides whether to replace
        // or append them.
        refreshManager!!.changeData(refreshType, bean.rows)
    }

    /**
     * This callback, accept1V1 and onHomeOnlineTaking ignore their response bean. Success simply
     * reloads the list from the current refresh state.
     */
    override fun deleteOrder(bean: BaseBean) {
        this.getRefresh()
        getMyListData()
    }

    override fun accept1V1(bean: BaseBean) {
        this.getRefresh()
        getMyListData()
    }

    override fun onHomeOnlineTaking(bean: CommonBean) {
        this.getRefresh()
        getMyListData()
    }

    lateinit var commentDialog: BaseDialog
    /**
     * Opens the refund progress screen with the order's refund log list, cast to ArrayList as that
     * method expects.
     */
    override fun getDetails(bean: OrderDetailsBean) {
        RefundDialogActivity.startActivity(mContext, bean.refunddetailslogs as ArrayList<*>)
    }

    /**
     * Builds a new dialog for each comment fetched, replacing the previous commentDialog
     * reference.
     */
    override fun getComment(bean: OrderCommentBean) {
        commentDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_evaluate_see
            }
        }
        val num = commentDialog.findViewById<TextView>(R.id.num)
        val title = commentDialog.findViewById<TextView>(R.id.dialog_title)
        val starBar = commentDialog.findViewById<StarBar>(R.id.star_bar)
        val content = commentDialog.findViewById<AppCompatTextView>(R.id.dialog_refund_content)
        starBar.setIntegerMark(false)
        starBar.isClick = false
        title.text = "学员评价"
        // The star bar is read-only. Its mark comes from the integer part of the score passed
        // through JumpHelper.getMark, while the number beside it shows the score's own text.
        starBar.starMark = JumpHelper.getMark(bean.score.toInt()).toFloat()
        num.text = bean.score.toString()
        content.text = bean.content
        commentDialog.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                commentDialog.dismiss()
            }
        })
        // The confirm button leads to the evaluation appeal screen, passing the comment's id,
        // author, avatar, timestamp text, content and the same converted mark shown on the stars.
        commentDialog.findViewById<View>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (bean != null) {
                    EvaluationAppealActivity.startActivity(mContext, bean.commentid, bean.nickname, bean.headerimg, bean.createdtimestamp.toString(), bean.content, JumpHelper.getMark(bean.score.toInt()).toFloat())
                }
            }
        })
        commentDialog.show()
    }

    /**
     * Any OrderListRefreshEvent posted elsewhere reloads this list on the main thread, as long as
     * the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun address(event: OrderListRefreshEvent) {
        this.getRefresh()
        getMyListData()
    }

    /**
     * Unregisters here to match the registration in initView, so that a destroyed fragment stops
     * receiving refresh events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setLayout(): Int = R.layout.fragment_order_list
}
