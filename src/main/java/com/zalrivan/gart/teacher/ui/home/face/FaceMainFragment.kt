/*
 * Shows a paged, pull-to-refresh list of face-to-face orders filtered by an action type, and lets
 * the teacher act on each order according to its status. initView creates the presenter, a
 * RefreshManager, the RecyclerView, a skeleton, the dialogs and the listeners, and starts the
 * first request. The presenter answers through the View callbacks. getList(bean) feeds the rows to
 * RefreshManager and hides the skeleton. A button click on a row stores currentOrderId and
 * currentBusinessType before opening a dialog, and the dialog's confirm handler reads those fields
 * to call the presenter. Each action callback goes back to the first page and reloads, as does a
 * MarkMineFaceEvent; the EventBus registration made in initView ends in onDestroy.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.CommonBean
import com.zalrivan.gart.teacher.bean.FaceDetailsBean
import com.zalrivan.gart.teacher.bean.FaceMainListBean
import com.zalrivan.gart.teacher.bean.FaceOrderDetailsQueryBean
import com.zalrivan.gart.teacher.bean.FaceOrderListQuestBean
import com.zalrivan.gart.teacher.bean.FaceStopSercviceQuestBean
import com.zalrivan.gart.teacher.bean.OrderCommentBean
import com.zalrivan.gart.teacher.bean.OrderDetailsQuestBean
import com.zalrivan.gart.teacher.bean.RefundBean
import com.zalrivan.gart.teacher.event.MarkMineFaceEvent
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefundDialogActivity
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity
import com.zalrivan.gart.teacher.ui.home.adapter.FaceMainListAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceMainFragmentContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceFragmentPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yxing.ScanCodeConfig
import com.yxing.bean.ScanRect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceMainFragment() :
    BaseFragment<FaceFragmentPresenter>(),
    IFaceMainFragmentContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(actiontype: Int) : this() {
        arguments = Bundle().apply { putInt("actiontype", actiontype) }
    }

    /**
     * Read from the arguments on each access. requireArguments throws if no arguments were set,
     * and getInt gives 0 if the key is absent.
     */
    val actiontype get() = requireArguments().getInt("actiontype")

    var mAdapter: FaceMainListAdapter = FaceMainListAdapter()
    /**
     * Nullable because it needs the inflated view, so it is assigned only in initView.
     * getList(bean) dereferences it with !!, so it must exist before any list response arrives.
     */
    private var refreshManager: RefreshManager<FaceMainListBean.RowsBean>? = null

    /**
     * One request object is reused for every page load. getList overwrites its paging and
     * actiontype fields before each call.
     */
    var questListBean = FaceOrderListQuestBean()
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Written on every row button click and read later by the accept and finish dialogs. 1062 and
     * 1064 select different presenter calls and detail screens.
     */
    private var currentBusinessType = 0

    /**
     * setDialog assigns these once; commentDialog is rebuilt on each getComment response.
     */
    lateinit var refuseDialog: BaseDialog
    lateinit var finishServiceDialog: CommonDialog
    lateinit var acceptDialog: CommonDialog
    lateinit var deleteDialog: CommonDialog
    lateinit var commentDialog: BaseDialog
    lateinit var refundDialog: BaseDialog
    override fun initView() {
        // The presenter receives this fragment as its view and the host activity. If activity is
        // null, the let yields null instead.
        mPresenter = activity?.let { FaceFragmentPresenter(this, it) }
        // RefreshManager pairs the refresh layout with the adapter so changeData can either
        // replace or append the rows.
        refreshManager = RefreshManager<FaceMainListBean.RowsBean>(
            requireView().findViewById<SmartRefreshLayout>(
                R.id.smart_refresh
            ),
            mAdapter as BaseQuickAdapter<*, *>?
        )
        // Registered before the first request. This lets refreshList receive MarkMineFaceEvent,
        // and it must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        getList()


        val mRv = requireView().findViewById<RecyclerView>(
            R.id.smart_rv
        )
        val context = mContext
        mRv.layoutManager = LinearLayoutManager(context)
        mRv.adapter = mAdapter
        mRv.addItemDecoration(UniversalVerticalDecoration(8, 0, 0, 0, 0, 0))
        // Shown by the adapter whenever it has no rows.
        mAdapter.emptyView = JumpHelper.setNullRv(
            context, getResouceDrawable(R.drawable.icon_empty_order), "暂无订单信息"
        )
        // Bound after mAdapter is attached. The skeleton shows placeholder rows until
        // getList(bean) calls hide, which puts mAdapter back.
        setSkeleton()
        setDialog()
        setListener()
    }

    /**
     * Takes the page from mPageNum and mPageSize, which getRefresh and getLoadMore adjust
     * beforehand. The presenter answers through getList(bean).
     */
    fun getList() {

        questListBean.pageNum = mPageNum
        questListBean.pageSize = mPageSize
        questListBean.actiontype = actiontype

        mPresenter.getList(questListBean)
    }

    //骨架
    private fun setSkeleton() {
        // Shows 10 copies of the placeholder item layout with a shimmer that sweeps every 1200 ms
        // at a 20 degree angle.
        skeletonScreen = Skeleton.bind(
            requireView().findViewById<RecyclerView>(
                R.id.smart_rv
            )
        )
            .adapter(mAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .count(10)
            .color(R.color.white)
            .load(R.layout.item_list_home_face_s)
            .show()
    }

    /**
     * Each dialog is built once, but its confirm handler reads currentOrderId and
     * currentBusinessType only when pressed. It therefore acts on whichever row was clicked last.
     */
    fun setDialog() {
        // 拒绝原因弹窗
        refuseDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_refuse
            }
        }

        // Both the close icon and the confirm button only dismiss this dialog.
        refuseDialog.findViewById<View>(R.id.iv_close).setOnClickListener { v: View? -> refuseDialog.dismiss() }
        refuseDialog.findViewById<View>(R.id.dialog_sure).setOnClickListener { v: View? -> refuseDialog.dismiss() }

        acceptDialog = CommonDialog(mContext,
            "接单确认",
            "确认接受该学员的预约服务吗？",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    if (confirm) {
                        // Accepting is routed by business type. For example, 1062 sends a query
                        // bean to accept1 and 1064 sends the bare id to accept2; any other type
                        // only closes the dialog.
                        if (currentBusinessType == 1062) {
                            mPresenter.accept1(FaceOrderDetailsQueryBean(currentOrderId))
                        } else if (currentBusinessType == 1064) {
                            mPresenter.accept2(currentOrderId)
                        }

                        acceptDialog.dismiss()
                    } else {
                        acceptDialog.dismiss()
                    }
                }
            })
        acceptDialog.setNegativeButton("")
        acceptDialog.setPositiveButton("")

        deleteDialog = CommonDialog(
            mContext, "确认提示", "订单删除后无法恢复，请确认执行此操作？", object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    if (confirm) {
                        // Deletion sends only the order id, whatever the business type.
                        mPresenter.deleteOrder1(currentOrderId)
                        deleteDialog.dismiss()
                    } else {
                        deleteDialog.dismiss()
                    }
                }
            })
        deleteDialog.setNegativeButton("暂不删除")
        deleteDialog.setPositiveButton("删除订单")
        finishServiceDialog = CommonDialog(
            mContext,
            "确认提示",
            "结束面授服务前，请确保已成教学任务？",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    if (confirm) {
                        // Ending service sends both the order id and the business type.
                        mPresenter.faceStop1(FaceStopSercviceQuestBean(currentOrderId, currentBusinessType))
                        finishServiceDialog.dismiss()
                    } else {
                        finishServiceDialog.dismiss()
                    }
                }
            })
        finishServiceDialog.setNegativeButton("暂不结束")
        finishServiceDialog.setPositiveButton("结束服务")
    }

    fun setListener(){
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // getLoadMore must run first so that getList reads the advanced page number;
                // getRefresh in onRefresh plays the same role for the first page.
                getLoadMore()
                getList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
                getList()
            }
        })
        // A row tap opens the details screen that matches the business type; the 1064 screen also
        // gets true. Rows of any other type do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean: FaceMainListBean.RowsBean =
                adapter.data[position] as FaceMainListBean.RowsBean
            if (bean.businesstype == 1062) {
                FaceDetailsActivity.getInstance(mContext, bean.orderid, bean.businesstype)
            } else if (bean.businesstype == 1064) {
                FaceDetailsActivity2.getInstance(mContext, bean.orderid, bean.businesstype, true)
            }
        }
        mAdapter.setOnItemChildClickListener(object: BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The row's id and type are stored before any branch, so that the dialogs shown
                // below confirm against this row.
                currentOrderId = mAdapter.getItem(position)!!.orderid
                currentBusinessType = mAdapter.getItem(position)!!.businesstype

                // The gray button acts by status. Statuses 3011 and 3012 fetch details only for
                // type 1062, and getDetails then opens the refund screen. Status 3002 opens the
                // refusal screen with request code 294 and orderType 0 for 1062 or 1 otherwise.
                // Statuses 3003 and 3010 both ask for deletion, and unlisted statuses are ignored.
                if (view != null && view.id == R.id.tv_gray_btn) {
                    when (mAdapter.getItem(position)?.businessstatus) {
                        3012, 3011 -> if (mAdapter.getItem(position)!!
                                .businesstype == 1062
                        ) {
                            val tmpOrderid = mAdapter.getItem(position)!!.orderid
                            mPresenter.getDetails(FaceOrderDetailsQueryBean(tmpOrderid))
                        }

                        3002 -> {
                            val bundle1 = Bundle()
                            bundle1.putString("customerworkid", mAdapter.getItem(position)!!.orderid)
                            bundle1.putInt("orderType", if (mAdapter.getItem(position)!!.businesstype == 1062) 0 else 1)
                            gotoActivity(RefuseOrderDialogActivity::class.java, bundle1, 294)
                        }

                        3003 -> deleteDialog.show()

                        3010 -> deleteDialog.show()
                    }
                } else if (view != null && view.id == R.id.tv_red_btn) {
                    when (mAdapter.getItem(position)?.businessstatus) {
                        3002 -> {
                            acceptDialog.show()
                        }
                        3004 -> {
                            val orderid = mAdapter.getItem(position)!!.orderid
                            // Must run before show. It creates signDialog on first use and rebinds
                            // its buttons to this order's id and type.
                            setSignDialog(orderid, mAdapter.getItem(position)!!.businesstype)
                            signDialog!!.show()
                        }

                        3005 -> {
                            finishServiceDialog.show()
                        }

                        3006 -> {
                            if (currentBusinessType == 1062) {
                                val tmpOrderid = mAdapter.getItem(position)!!.orderid
                                FaceDetailsActivity
                                    .getInstance(mContext, tmpOrderid, currentBusinessType)
                            } else if (currentBusinessType == 1064) {
                                val tmpOrderid = mAdapter.getItem(position)!!.orderid
                                FaceDetailsActivity2
                                    .getInstance(mContext, tmpOrderid, currentBusinessType, true)
                            }
                        }

                        3008 -> {
                            val orderid1 = mAdapter.getItem(position)!!.orderid
                            mPresenter.getComment(OrderDetailsQuestBean(orderid1))
                        }
                    }
                }
            }
        })
    }

    override fun getList(bean: FaceMainListBean) {
        // refreshType, kept by the base class, tells RefreshManager whether the rows replace the
        // list or are appended to it.
        refreshManager!!.changeData(refreshType, bean.rows)
        skeletonScreen?.hide()
    }

    /**
     * A new dialog is built for each response and replaces the previous commentDialog reference.
     */
    override fun getComment(bean: OrderCommentBean) {
        commentDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_mark_evaluate_see
            }
        }
        val text = commentDialog.findViewById<TextView>(R.id.num)
        val dialogTitle = commentDialog.findViewById<TextView>(R.id.dialog_title)
        val starBar = commentDialog.findViewById<StarBar>(R.id.star_bar)
        val dialogRefundContent =
            commentDialog.findViewById<AppCompatTextView>(R.id.dialog_refund_content)
        starBar.setIntegerMark(false)
        starBar.setClick(false)
        dialogTitle.text = "学员评价"
        // The star count drives both the read-only star bar and the number label, with half stars
        // allowed.
        starBar.setStarMark(bean.star.toFloat())
        text.text = bean.star.toString()
        dialogRefundContent.text = bean.content
        commentDialog.findViewById<View>(R.id.iv_close).setOnClickListener { v: View? -> commentDialog.dismiss() }

        // The appeal screen gets the score truncated to Int and mapped through JumpHelper.getMark,
        // while the dialog itself shows star.
        commentDialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            EvaluationAppealActivity.startActivity(
                mContext, bean.commentid,
                bean.nickname, bean.headerimg, bean.createdtimestamp.toString(), bean.content,
                JumpHelper.getMark(bean.score.toInt()).toFloat()
            )
        }
        commentDialog.show()
    }

    /**
     * Delivered on the main thread, so the reload and the adapter update that follows run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: MarkMineFaceEvent) {
        getRefresh()
        getList()
    }

    /**
     * Every successful action ignores its result bean and reloads from the first page so that the
     * row's new status is shown.
     */
    override fun accept1(bean: BaseBean) {
        getRefresh()
        getList()
    }


    override fun deleteOrder1(bean: BaseBean) {
        getRefresh()
        getList()
    }

    override fun faceStop1(bean: BaseBean) {
        getRefresh()
        getList()
    }

    override fun accept2(bean: CommonBean) {
        getRefresh()
        getList()
    }

    /**
     * Opens the refund screen with this order's refund log list, which is passed as an ArrayList.
     */
    override fun getDetails(bean: FaceDetailsBean) {
        RefundDialogActivity.startActivity(
            mContext,
            bean.refunddetailslogs as ArrayList<RefundBean?>
        )
    }

    private var signDialog: BaseDialog? = null
    /**
     * The dialog is created once and reused. Its click listeners are replaced on every call so
     * that they capture the current orderId and orderType.
     */
    fun setSignDialog(orderId: String, orderType: Int) {
        if (signDialog == null) {
            signDialog = object : BaseDialog(2, mContext) {
                override fun getLayoutResId(): Int {
                    return R.layout.face_sign_dialog
                }
            }
        }
        // Scanning first checks the camera permission, then closes the sheet either way.
        signDialog!!.findViewById<View>(R.id.tv_scan).setOnClickListener { v: View? ->
            autoObtainCameraPermissionNews()
            signDialog!!.dismiss()
        }
        signDialog!!.findViewById<View>(R.id.tv_num).setOnClickListener { v: View? ->
            SignForNumActivity.getInstance(mContext, orderId, orderType)
            signDialog!!.dismiss()
        }
        signDialog!!.findViewById<View>(R.id.tv_cancel).setOnClickListener { v: View? -> signDialog!!.dismiss() }
    }

    /**
     * Request code passed to requestPermissions to identify this camera request.
     */
    private val CAMERA_PERMISSIONS_REQUEST_FOUR = 4

    /**
     * When permission is granted, the scanner opens at once; otherwise permission is only
     * requested, and no scan starts from here.
     */
    private fun autoObtainCameraPermissionNews() {
        // 检查是否已经获得了CAMERA权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 如果权限不足，则申请权限
            ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(
                _mActivity,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSIONS_REQUEST_FOUR
            )
        } else {
            toScanCode()
        }
    }

    private fun toScanCode() {
        // The scan rectangle is a square of three quarters of the screen width, centred
        // horizontally and raised 40dp above the vertical centre. For example, at 1080x1920 with
        // 40dp = 120px, W>>3 = 135, which gives left 135, right 945, top 960-405-120 = 435 and
        // bottom 960+405-120 = 1245.
        ScanCodeConfig.create(_mActivity)
            .setStyle(1003)
            .setPlayAudio(true)
            .setScanRect(
                ScanRect(
                    ScreenUtils.getScreenWidth() shr 3,
                    (ScreenUtils.getScreenHeight() shr 1) - (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(
                        40F
                    ),
                    (ScreenUtils.getScreenWidth() shr 3) * 7,
                    (ScreenUtils.getScreenHeight() shr 1) + (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(
                        40F
                    )
                ), true
            )
            .setShowFrame(true)
            .setFrameColor(R.color.white)
            .setFrameRaduis(2)
            .setFrameWith(4)
            .setFrameLenth(15)
            .setShowShadow(true)
            .setScanMode(1)
            .setScanDuration(3000L)
            .setScanBitmapId(R.drawable.scan_wechatline)
            .setShaowColor(R.color.black_tran70)
            .buidler()
            .start(MyScanActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in initView, so EventBus stops delivering MarkMineFaceEvent
        // to this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set from the clicked row in onItemChildClick and read by the accept, delete and finish
     * dialogs.
     */
    private var currentOrderId: String = ""

    /**
     * This layout must contain smart_refresh and smart_rv, which initView and setListener look up
     * through requireView.
     */
    override fun setLayout(): Int {
        return R.layout.fragment_home_face
    }
}
