/*
 * Shows one tab of a teacher's course list and starts sign-in for a chosen course, either by QR
 * scan or by number. A sticky ClassScheduleEvent fills dataList, filtered by the tab's type, and
 * the adapter shows that same list. Tapping a row's red button stores the row in selectedBean and
 * opens the sign dialog. The scan route checks camera permission and launches the scanner;
 * onActivityResult then sends the scanned code to the presenter. The presenter answers through
 * signin, which opens the sign-in result screen.
 */
package com.zalrivan.gart.teacher.ui.classschedule.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.SignForNumBean
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean
import com.zalrivan.gart.teacher.bean.TeacherCourseListBean
import com.zalrivan.gart.teacher.event.ClassScheduleEvent
import com.zalrivan.gart.teacher.ui.classschedule.adapter.ClassAdapter
import com.zalrivan.gart.teacher.ui.classschedule.contract.ScheduleContract
import com.zalrivan.gart.teacher.ui.classschedule.presenter.SchedulePresenter
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity
import com.zalrivan.gart.teacher.ui.home.face.FaceDetailsActivity2
import com.zalrivan.gart.teacher.ui.home.face.SignForNumActivity
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.LogUtil
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.yxing.ScanCodeConfig
import com.yxing.bean.ScanRect
import kotlinx.android.synthetic.main.fragment_schedule.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleFragment() : BaseFragment<SchedulePresenter>(), ScheduleContract.View {

    /** Kept in the arguments, so that the fragment the system rebuilds has it too. */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read from the arguments on each access, so requireArguments throws if the no-arg constructor
     * was used without arguments. 0 shows every row, 1 shows only 1060 rows and 2 shows 1062 and
     * 1064 rows; any other value leaves the list empty.
     */
    val type get() = requireArguments().getInt("type")

    override fun setLayout() = R.layout.fragment_schedule

    private var skeletonScreen: SkeletonScreen? = null
    val mAdapter: ClassAdapter by lazy {
        ClassAdapter()
    }

    /**
     * Handed to the adapter in initView; refreshList edits this same list in place and then
     * notifies the adapter.
     */
    val dataList: MutableList<TeacherCourseListBean.RowsDto> = mutableListOf()

    /**
     * Built once, on the first red-button tap, and reused; setSignDialog rebinds its click
     * listeners each time so they capture the current row's order id and type.
     */
    private var signDialog: BaseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with a sticky subscriber, so the last posted ClassScheduleEvent
        // is delivered straight away, which can be before the views exist. Unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initView() {

        rv_student.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mAdapter.setNewData(dataList)

        // Placeholder rows are hidden after a fixed second, whether or not data has arrived.
        setSkeleton()
        rv_student.postDelayed({
            skeletonScreen?.hide()
        }, 1000)

        mAdapter.emptyView = JumpHelper.setNullRvNo(mContext, getResouceDrawable(R.drawable.ic_null_schedule), "暂无课程信息")

        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_red_btn -> {
                    // The dialog must be prepared before show, and selectedBean is set before the
                    // user can pick an option, so a later scan result knows which course to sign
                    // in.
                    setSignDialog(mAdapter.getItem(i)!!.orderid,mAdapter.getItem(i)!!.businesstype)
                    signDialog!!.show()
                    selectedBean = mAdapter.getItem(i)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (mAdapter.getItem(i)!!.businesstype == 1060) {
                mAdapter.getItem(i)?.let {
                    it.adjcourseevenid?.let { eventId ->
                        CourseManageActivity.getInstance(mContext, eventId)
                    }
                }

            } else if (mAdapter.getItem(i)!!.businesstype==1062) {
               mAdapter.getItem(i)!!.orderid.let {
                   FaceDetailsActivity.getInstance(mContext,it,1062)
               }
            } else if (mAdapter.getItem(i)!!.businesstype==1064) {
                mAdapter.getItem(i)!!.orderid.let {
                    FaceDetailsActivity2.getInstance(mContext,it,1064,true)
                }
            }
        }
    }

    private fun setSkeleton() {
        // Shows 10 shimmering placeholder rows in rv_student and restores mAdapter when hidden.
        skeletonScreen = Skeleton.bind(rv_student)
            .adapter(mAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .count(10)
            .color(R.color.white)
            .load(R.layout.item_class_schedule_s)
            .show()


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshList(event: ClassScheduleEvent) {
        // Cleared first so each event replaces the list rather than appending. rows!! throws if
        // the event has no rows. Example: rows of types 1060, 1062 and 1064 give three rows on tab
        // 0, one on tab 1 and two on tab 2.
        dataList.clear()
        when (type) {
            0 -> {
                dataList.addAll(event.rows!!)
                mAdapter.notifyDataSetChanged()
            }
            else -> {
                for (dto in event.rows!!) {
                    if (type == 1) {
                        if (dto.businesstype == 1060) {
                            dataList.add(dto)
                        }
                    } else if (type==2){
                        if (dto.businesstype == 1062 || dto.businesstype==1064) {
                            dataList.add(dto)
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Request code passed with the camera permission request.
     */
    private val CAMERA_PERMISSIONS_REQUEST_FOUR = 4
    fun setSignDialog(orderId: String,orderType:Int) {
        if (signDialog == null) {
            signDialog = object : BaseDialog(2, mContext) {
                override fun getLayoutResId(): Int {
                    return R.layout.face_sign_dialog
                }
            }
        }

        // Reassigned on every call so the number route uses the latest orderId and orderType.
        signDialog!!.findViewById<View>(R.id.tv_scan).setOnClickListener {
            autoObtainCameraPermissionNews()
            signDialog!!.dismiss()
        }
        signDialog!!.findViewById<View>(R.id.tv_num).setOnClickListener {
            SignForNumActivity.getInstance(mContext, orderId,orderType)
            signDialog!!.dismiss()
        }
    }

    var selectedBean: TeacherCourseListBean.RowsDto? = null
    /**
     * When the camera is not yet allowed, this only asks for permission and returns without
     * scanning; the scanner opens only when permission is already granted.
     */
    private fun autoObtainCameraPermissionNews() {
        //相机权限是否开启
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(_mActivity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSIONS_REQUEST_FOUR);
        } else {
            toScanCode();
        }
    }

    private fun toScanCode() {

        // The scan area is a square of side three quarters of the screen width, centred 40dp above
        // the screen's middle. Example: width 1080 and height 1920 at 3 px per dp give left 135,
        // top 960-405-120=435, right 945, bottom 960+405-120=1245, an 810-pixel square.
        ScanCodeConfig.create(_mActivity)
            .setStyle(1003) //设置识别模式
            .setPlayAudio(true)
            .setScanRect(
                ScanRect(
                    ScreenUtils.getScreenWidth() shr 3,
                    (ScreenUtils.getScreenHeight() shr 1) - (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(
                        40f
                    ),
                    (ScreenUtils.getScreenWidth() shr 3) * 7,
                    (ScreenUtils.getScreenHeight() shr 1) + (ScreenUtils.getScreenWidth() shr 3) * 3 - SizeUtils.dp2px(
                        40f
                    )
                ), true
            ) //设置扫描区域
            .setShowFrame(true)
            .setFrameColor(R.color.white) //设置扫描框颜色
            .setFrameRaduis(2) //设置扫描框圆角
            .setFrameWith(4) //设置扫描框宽度
            .setFrameLenth(15) //设置扫描折角长度
            .setShowShadow(true) //是否需要扫描区域以外的阴影遮盖
            .setScanMode(1) //扫描线模式
            .setScanDuration(3000.toLong()) //扫描线移动一次的时间
            .setScanBitmapId(R.drawable.scan_wechatline) //扫描线图片
            .setShaowColor(R.color.black_tran70) //设置阴影遮盖颜色
            .buidler()
            .start(MyScanActivity::class.java)
    }


    /**
     * Only a result with request code 1 and non-null data is handled. A code that fails
     * RegexUtils.isURL shows a toast. A valid code is sent together with the selected row's order
     * id and business type, and nothing is sent when no row was selected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            data.extras?.run {
                val bundle = getString("code")
                LogUtil.e("返回的数据格式；$bundle")
                if (!RegexUtils.isURL(bundle)) {
                    toast("无效二维码")
                } else {
                    if (selectedBean!=null) {
                        mPresenter.signin(SignForNumQuestBean(selectedBean!!.orderid,selectedBean!!.businesstype,bundle))
                    }
                }
            }
        }
    }

    /**
     * Called by the presenter after a successful sign-in; opens the result screen with the
     * returned order id, business type and captcha.
     */
    override fun signin(bean: SignForNumBean) {
        SignInfoActivity.getInstance(mContext,bean.orderid,bean.businesstype,bean.captcha)
    }
}
