/*
 * Lets a teacher change the address and appointment time of a one-to-one face-to-face order,
 * starting from the values passed in through getInstance. initView reads those extras, shows them,
 * and asks the presenter whether the order may still be modified; the answer arrives in checkup
 * and turns the commit button on or off. A new time comes from a linkage wheel dialog and is
 * stored as a timestamp in modifyTime. A new address arrives as an EventBus AddressEvent after
 * AddressManagerActivity is opened. Commit sends one ServiceModifyQuestBean through the presenter,
 * and the commit callback either finishes the screen or shows the server message.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderBean
import com.zalrivan.gart.teacher.bean.CheckUpFaceOrderQuestBean
import com.zalrivan.gart.teacher.bean.DayBean
import com.zalrivan.gart.teacher.bean.OfflineAddressBean
import com.zalrivan.gart.teacher.bean.ServiceModifyQuestBean
import com.zalrivan.gart.teacher.event.AddressEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.contract.IModifyServiceContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.ModifyServicePresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import com.zalrivan.gart.teacher.weigets.wheelview.AntFortuneLikeProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：修改服务
 */
class ModifySeriviceActivity : BaseActivity<ModifyServicePresenter>(), IModifyServiceContract.View {
    /**
     * Stays null until an AddressEvent carries an address bean, and only then are address fields
     * added to the request.
     */
    var addressBean: OfflineAddressBean.RowsBean? = null
    private var timeDialog: BaseDialog? = null
    var date: Long = 0
    /**
     * The -1 start is replaced by the passed-in date in initView, so this holds a picked time or
     * the original one.
     */
    var modifyTime: Long = -1
    var orderId: String = ""
    var duration: Int = 0
    var address: String = ""
    var orderType: Int = 0

    override fun initView() {
        EventBus.getDefault().register(this)
        setToolbar("1V1面授")
        orderId = getIntentString("id")
        orderType = getIntentInt("orderType")
        address = getIntentString(ADDRESS)
        date = getIntentLong(DATE)
        // Because modifyTime starts from the original date, any positive date makes the request
        // carry an appointment date even when no new time is picked.
        this.modifyTime = date
        duration = getIntentInt(DURATION)
        findViewById<TextView>(R.id.tv_address).text = address
        findViewById<TextView>(R.id.tv_time).text = DateUtils.timeStamp2Date(date, "MM-dd HH:mm")
        findViewById<TextView>(R.id.tv_time2).text = "${duration}min"
        // The presenter must exist before checkup is called on the next line.
        mPresenter = ModifyServicePresenter(this)
        mPresenter.checkup(CheckUpFaceOrderQuestBean(orderId, orderType))
        initDialog()
        setListener()
    }

    fun initDialog() {
        // The dialog is built once here and reused by each tap on the time row, so the wheels keep
        // their last position between openings.
        timeDialog = object : BaseDialog(mContext)  {
            override fun getLayoutResId(): Int {
                return R.layout.offline_select_time_dialog
            }
        }
        timeDialog!!.findViewById<View>(R.id.iv_close).setOnClickListener {
            timeDialog!!.dismiss()
        }
        (timeDialog!!.findViewById<View>(R.id.tv_title) as TextView).text="选择时间"
        val timeLayout: LinkageWheelLayout =
            (timeDialog as BaseDialog).findViewById<View>(R.id.wheel_linkage) as LinkageWheelLayout
        timeLayout.setData(AntFortuneLikeProvider())
        timeLayout.setOnLinkageSelectedListener(object : OnLinkageSelectedListener {
            // Fires as the wheels move, so modifyTime and the time label change even if the dialog
            // is later closed with iv_close instead of confirm.
            override fun onLinkageSelected(first: Any?, second: Any?, third: Any?) {
                val first = first as DayBean
                // Drops the last character of the hour item, then pads a single digit. For
                // example, a three-character item that ends in a suffix, such as "9" followed by
                // one suffix character, becomes "9" and then "09".
                val second = second.toString().substring(0, second.toString().length - 1).let {
                    if(it.length==1){
                        "0${it}"
                    }else{
                        it
                    }
                }
                // Only a minute of "0" is widened to "00"; any other minute text is used as it is.
                val third = if ("0"==third.toString()){
                    "00"
                }else{
                    third.toString()
                }
                // The composed "day hour:minute:00" text is parsed back into a timestamp by
                // DateUtils.
                modifyTime = DateUtils.getStringToDate(
                    String.format(
                        "%s %s:%s:00", first.time, second, third
                    )
                )
                findViewById<TextView>(R.id.tv_time).text=String.format("%s %s:%s", first.time, second, third)
                findViewById<TextView>(R.id.tv_time).setTextColor(getResourceColor(R.color.theme_black_color))
            }
        })
        timeDialog!!.findViewById<View>(R.id.btn_confirm).setOnClickListener { v ->
            timeLayout.firstLabelView.text
            timeLayout.secondLabelView.text
            timeLayout.thirdLabelView.text
            // Confirm reads the wheels' current items directly, so it yields a time even if the
            // user never scrolled them.
            val first = timeLayout.firstWheelView.currentItem as DayBean
            val second = timeLayout.secondWheelView.currentItem as String
            val second2= second.substring(0, second.toString().length - 1).let {
                if(it.length==1){
                    "0${it}"
                }else{
                    it
                }
            }
            val third = (timeLayout.thirdWheelView.currentItem as String).let {
                if ("0"==it){
                    "00"
                }else{
                    it
                }
            }
            modifyTime = DateUtils.getStringToDate(
                String.format(
                    "%s %s:%s:00", first.time, second2, third
                )
            )
            findViewById<TextView>(R.id.tv_time).text=String.format("%s %s:%s", first.time, second2, third)
            findViewById<TextView>(R.id.tv_time).setTextColor(getResourceColor(R.color.theme_black_color))
            timeDialog!!.dismiss()
        }
    }

    fun setListener() {
        // One handler serves all three views and tells them apart by comparing the clicked view
        // with each found view.
        setOnClickListener(findViewById(R.id.tv_commit), findViewById<LinearLayout>(R.id.ll_address), findViewById<LinearLayout>(R.id.ll_time)){
            if (it ==findViewById<TextView>(R.id.tv_commit)){
                // With no picked address and no positive time there is nothing to send, so the
                // screen just closes.
                if (addressBean == null && modifyTime <= 0) {
                    finish()
                } else {
                    val questBean = ServiceModifyQuestBean()
                    questBean.businesstype = orderType
                    questBean.orderid = orderId
                    questBean.classduration = duration.toString()
                    // Address, coordinates and room number are set together, and only when an
                    // address was picked; otherwise those request fields stay unset.
                    if (null != addressBean) {
                        questBean.adress = addressBean!!.getAddress()
                        questBean.locationx = addressBean!!.getLocationx()
                        questBean.locationy = addressBean!!.getLocationy()
                        questBean.roomnumber = addressBean!!.getStreet()
                    }
                    if (modifyTime > 0) {
                        questBean.appointmentdate = modifyTime.toString()
                    }
                    mPresenter.commit(questBean)
                }
            }
            else if (it == findViewById<LinearLayout>(R.id.ll_address)) {
                gotoActivity(AddressManagerActivity::class.java)
            }
            else if (it == findViewById<LinearLayout>(R.id.ll_time) ) {
                timeDialog?.show()
            }
        }
    }

    override fun setLayout() = R.layout.activity_modify_service

    override fun commit(bean: BaseBean) {
        // A return code of 1 is handled as success; any other code leaves the screen open and
        // shows the server message.
        if (bean.rtncode == 1) {
            toast("修改成功")
            finish()
        } else {
            toast(bean.rtnmsg)
        }
    }

    override fun checkup(bean: CheckUpFaceOrderBean) {
        // The button is enabled only while faceUpdateNum is below 1, so an order that already has
        // a recorded face-order update can't be submitted again from here.
        findViewById<TextView>(R.id.tv_commit).isEnabled = bean.faceUpdateNum < 1
    }

    /**
     * 地址选择
     * @param addressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun address(addressEvent: AddressEvent) {
        // The latest picked address replaces any earlier one; a map point picked for a new address
        // (poiItem only) is not one.
        addressBean = addressEvent.addressBean ?: return
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initView, so the activity stops getting AddressEvent
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * initView reads these keys back, so getInstance and initView must use the same names. "id"
     * and "orderType" are passed as literal strings in both places.
     */
    companion object {
        const val ADDRESS = "address"
        const val DATE = "date"
        const val DURATION = "duration"

        /**
         * 跳转修改
         *
         * @param context
         * @param id
         * @param address
         * @param date     时间
         * @param duration 课程时长
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            id: String,
            orderType: Int,
            address: String,
            date: Long,
            duration: Int
        ) {
            // ActivityUtils starts the screen from the context that utility chooses, and the
            // context argument is used only to build the Intent.
            val intent = Intent(context, ModifySeriviceActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("orderType", orderType)
            intent.putExtra(ADDRESS, address)
            intent.putExtra(DATE, date)
            intent.putExtra(DURATION, duration)
            ActivityUtils.startActivity(intent)
        }
    }
}
