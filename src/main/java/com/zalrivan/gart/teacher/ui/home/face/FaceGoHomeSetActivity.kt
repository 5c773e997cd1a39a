/*
 * Lets a teacher set up or edit an in-person service. The settings cover the address, an optional
 * service range, which of the 45- and 90-minute sessions are offered free or at a price, weekly
 * working hours and days off, and they are submitted through the presenter. initView reads the
 * launch extras and an optional existing service into the flag, price and id fields, builds the
 * dialogs, then asks the presenter for working hours and holidays. Those results come back through
 * workdayList and weekdayList, while the time, day-off and address screens report back through
 * EventBus subscribers. The free and paid flags are kept apart, so switching the radio group only
 * changes which set is shown and sent, and almost every change ends in checkCommitBtn, which
 * decides whether the submit button is enabled.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.haibin.calendarview.Calendar
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.FaceServiceListBean
import com.zalrivan.gart.teacher.bean.OfflineAddressBean
import com.zalrivan.gart.teacher.bean.ServiceTimeSet
import com.zalrivan.gart.teacher.bean.TeacherTypeBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean
import com.zalrivan.gart.teacher.event.AddressEvent
import com.zalrivan.gart.teacher.event.HolidayEvent
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent
import com.zalrivan.gart.teacher.event.WorkDayEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.DurotionAdapter
import com.zalrivan.gart.teacher.ui.home.adapter.WorkDayAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceGoHomeSetContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceGoHomeSetPresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.NumberUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_face_set_gohome.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus at the start of initView and unregisters in onDestroy, so the three
 * subscriber methods only receive events while this screen is alive.
 */
class FaceGoHomeSetActivity : BaseActivity<FaceGoHomeSetPresenter>(), IFaceGoHomeSetContract.View {

    companion object {
        const val SERVICE_TYPE = "service_type"
        const val SERVICE_BEAN = "service_bean"
        const val BUSINESSTYPE = "businesstype"

        /**
         * Starts the screen. Pass null for bean to start with an empty form, or a list row to
         * prefill it and carry its schedulingid into the submit request.
         */
        @JvmStatic
        fun getInstance(context: Context, serviceType: Int, bean: FaceServiceListBean.RowsBean?, businesstype: Int) {
            val intent = Intent(context, FaceGoHomeSetActivity::class.java).apply {
                putExtra(SERVICE_TYPE, serviceType)
                // The cast selects the Serializable overload of putExtra; a null bean is stored as
                // a null extra and reads back as null in initView.
                putExtra(SERVICE_BEAN, bean as Serializable?)
                putExtra(BUSINESSTYPE, businesstype)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initView. A value of 3000 shows the range row and makes a chosen
     * range mandatory in checkCommitBtn. The value is also sent as schedulingtype and handed to
     * the time and day-off screens.
     */
    var businesstype = 0
    /**
     * Null when the screen was opened without a bean; otherwise copied from it, and sent unchanged
     * on commit.
     */
    var schedulingid: String? = null

    var serviceBean: FaceServiceListBean.RowsBean? = null


    override fun setLayout(): Int = R.layout.activity_face_set_gohome
    private var durationDialog: BaseDialog? = null
    lateinit var addServiceDialog: BaseDialog
    /**
     * The watcher last attached to the shared add dialog's price field. setDialog removes it
     * before attaching a new one, because the same dialog and EditText are reused on every open
     * and watchers would otherwise stack up.
     */
    private var priceWatcher: TextWatcher? = null
    //45分钟 免费 收费
    var free45 = false
    var paid45 = false
    //90分钟 免费 收费
    var free90 = false
    var paid90 = false

    /**
     * Whole-number prices for the paid entries, filled from the loaded bean's sellingprice or
     * parsed from a dialog price field capped at maxPrice.
     */
    var paid45Price = 0
    var paid90Price = 0

    /**
     * Ids of price rows loaded from the existing service; they stay null for entries added on this
     * screen and are copied into each matching DTO on commit.
     */
    var scFree45Id: String? = null
    var scFree90Id: String? = null
    var scPaid45Id: String? = null
    var scPaid90Id: String? = null



    /**
     * Range in km, where 0 means unlimited. It is set from the bean or parsed from the chosen
     * range label, so "5km" becomes 5.
     */
    var rangeset = 0
    var commitQuestBean: CreateFaceServiceQuestBean = CreateFaceServiceQuestBean()
    var addressBean: OfflineAddressBean.RowsBean? = null
    var addressId: String?=null
    var workdayAdapter = WorkDayAdapter()
    var workDayListBean: MutableList<ServiceTimeSet> = ArrayList()
    /**
     * Holidays received through HolidayEvent. The list starts empty, so commit sends no holidays
     * until the day-off screen reports back.
     */
    var dateList: MutableList<Calendar> = ArrayList()

    /**
     * Stays null for a new service until the range dialog sets it, which keeps submit disabled
     * when businesstype is 3000.
     */
    var durationBean: TeacherTypeBean? = null
    val durationAdapter = DurotionAdapter()
    /**
     * Both price watchers rewrite any typed value above this as 500, so typing 650 leaves 500 in
     * the field.
     */
    val maxPrice = 500

    /**
     * Sent unchanged on commit unless a HolidayEvent supplies a different isFlag.
     */
    var holidayflag = 1000

    /**
     * Order matters: the presenter is created before the requests at the end, and the bean is read
     * before the range list is built, so the matching range option can be preselected.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        mPresenter = FaceGoHomeSetPresenter(this)
        businesstype = getIntentInt(BUSINESSTYPE)
        if (businesstype == 3000) {//名师上门
            setToolbar("名师到家服务设置")
            tv_address_title.text = "我的位置"
            rl_duration.visibility = View.VISIBLE
        } else {
            setToolbar("到店学习服务设置")
            tv_address_title.text = "教学场地"
            rl_duration.visibility = View.GONE
            view_line.visibility = View.GONE

        }

        rv_workday.layoutManager = LinearLayoutManager(mContext)
        rv_workday.adapter = workdayAdapter

        // When no bean was passed the block is skipped, and the flags, prices, ids and rangeset
        // keep their defaults.
        serviceBean = intent.getSerializableExtra(SERVICE_BEAN) as FaceServiceListBean.RowsBean?
        serviceBean?.let {
            rangeset = it.rangeset
            schedulingid = it.schedulingid

            tv_address.text = it.address
            // A stored range of 0 becomes the "不限" label and 5 becomes "5km". sortId holds the
            // number as a string and is later matched against the dialog options.
            durationBean  = if (it.rangeset == 0 ) TeacherTypeBean(true,"不限",it.rangeset.toString()) else TeacherTypeBean(true, it.rangeset.toString() + "km", it.rangeset.toString())
            tv_duration.text = durationBean!!.name

            // devotetype 1000 puts the form in free mode; any other value puts it in paid mode. In
            // either mode only entries whose schedulingvalue is 45 or 90 are picked up, and any
            // others are ignored.
            if(it.devotetype== 1000){//免费
                tv_tips.visibility = View.VISIBLE
                rb_free.isChecked = true
                rb_paid.isChecked = false

                tv_45_modify.visibility = View.GONE
                tv_90_modify.visibility = View.GONE

                // The inner it is each price entry and shadows the outer bean.
                it.schedulingpriceDTOs.forEach {
                    if(it.schedulingvalue == 45){
                        ll_45_desc.visibility = View.VISIBLE
                        tv_45_desc.text = "面授45分钟 · 免费"
                        free45 = true
                        scFree45Id = it.schedulingpriceid

                    }
                    if(it.schedulingvalue == 90){
                        ll_90_desc.visibility = View.VISIBLE
                        tv_90_desc.text = "面授90分钟 · 免费"
                        free90 = true
                        scFree90Id = it.schedulingpriceid
                    }
                }
                // The add row hides once both lengths exist in the current mode, since there is
                // nothing left to add.
                if (free45 && free90) {
                    ll_add_service.visibility = View.GONE
                }else{
                    ll_add_service.visibility = View.VISIBLE
                }

            } else {
                tv_tips.visibility = View.GONE
                rb_free.isChecked = false
                rb_paid.isChecked = true
                tv_45_modify.visibility = View.VISIBLE
                tv_90_modify.visibility = View.VISIBLE
                it.schedulingpriceDTOs.forEach {
                    if(it.schedulingvalue == 45){
                        ll_45_desc.visibility = View.VISIBLE
                        tv_45_desc.text = String.format("面授45分钟 · ¥%s", NumberUtils.setMoney(it.sellingprice))
                        // Stored as Int so the edit dialog and the commit request use the same
                        // number that is shown.
                        paid45Price = it.sellingprice.toInt()
                        paid45 = true
                        scPaid45Id = it.schedulingpriceid

                    }
                    if(it.schedulingvalue == 90){
                        ll_90_desc.visibility = View.VISIBLE
                        tv_90_desc.text = String.format("面授90分钟 · ¥%s", NumberUtils.setMoney(it.sellingprice))

                        paid90Price = it.sellingprice.toInt()
                        paid90 = true
                        scPaid90Id = it.schedulingpriceid
                    }
                }
                if (paid45 && paid90) {
                    ll_add_service.visibility = View.GONE
                }else{
                    ll_add_service.visibility = View.VISIBLE
                }
            }
        }

        //添加课程对话框
        addServiceDialog = object : BaseDialog(2, mContext) {

            // Built once and reused for every add; setDialog rewires its listeners and radio state
            // before each show.
            override fun getLayoutResId(): Int {
                return R.layout.dialog_add_service
            }
        }

        durationDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_teachertype
            }
        }

        // The range picker reuses the teacher-type dialog layout with a new title.
        durationDialog!!.findViewById<TextView>(R.id.tv_title).text = "设置服务范围"
        val rvList = durationDialog!!.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = durationAdapter

        durationDialog!!.findViewById<View>(R.id.iv_close).setOnClickListener {
            durationDialog!!.dismiss()
        }

        // Each option's sortId is the km value as text, with "0" for unlimited; the click handler
        // parses the km number from the label.
        var durationList: MutableList<TeacherTypeBean> = ArrayList()
        durationList.add(TeacherTypeBean(true, "不限", "0"))
        durationList.add(TeacherTypeBean(false, "2km", "2"))
        durationList.add(TeacherTypeBean(false, "5km", "5"))
        durationList.add(TeacherTypeBean(false, "10km", "10"))

        // Marks only the option whose sortId matches the loaded range. Without a loaded bean the
        // "不限" default stays marked even though durationBean is still null.
        if (durationBean != null) {
            for (i in durationList.indices) {
                durationList[i].isSel = durationList[i].sortId == durationBean!!.sortId
            }
        }
        durationAdapter.setNewData(durationList)

        // Parses rangeset from the label: "不限" gives 0 and "10km" gives 10. Km choices are shown
        // with "以内" appended.
        durationAdapter.setOnItemClickListener { adapter, view, position ->
            durationBean = durationAdapter.getItem(position)
            tv_duration.text = if(durationBean!!.name=="不限") durationBean!!.name else durationBean!!.name+"以内"
            rangeset = if(durationBean!!.name=="不限") 0 else durationBean!!.name.replace("km","").toInt()
            // Clears every other mark so exactly one option is selected, then refreshes the
            // adapter with the same list.
            for (i in durationList.indices)
                durationList[i].isSel = (i == position)
            durationAdapter.setNewData(durationList)
            durationDialog!!.dismiss()
            checkCommitBtn()
        }
        setListener()
        // Responses arrive asynchronously in workdayList and weekdayList, which fill the
        // working-hours list and the holiday text.
        mPresenter.workdayList(WorkDayListQuestbean(businesstype))
        // The holiday query runs from today to December 31 of the following year, so a request
        // made in year Y covers dates up to Y+1-12-31.
        mPresenter.weekdayList(WeekDayListQuestBean(businesstype,DateUtils.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd"),"${DateUtils.getCurrentYear() + 1}-12-31"))
        // Sets the initial button state before either response arrives; with an empty
        // working-hours list submit starts disabled.
        checkCommitBtn()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setaddress(event: AddressEvent) {
        // a map point picked for a new address (poiItem only) is not the service address
        addressBean = event.addressBean ?: return

        // Setting real text here also moves tv_address off the "未设置" placeholder that
        // checkCommitBtn checks.
        tv_address.text = addressBean?.address

        addressId = addressBean?.addressid
        checkCommitBtn()
    }

    /**
     * Only the currently checked mode is considered. For example, in paid mode with paid45 true
     * and paid90 false, the add row stays visible.
     */
    fun checkAddBtn(){
        if(rb_free.isChecked)
        {
            ll_add_service.visibility = if(free45 && free90) View.GONE else View.VISIBLE
        }
        if(rb_paid.isChecked)
        {

            ll_add_service.visibility = if(paid45 && paid90) View.GONE else View.VISIBLE
        }

    }

    /**
     * Pairs with the registration in initView so that no events are delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts a refresh event for screens listening for ServiceRefreshEvent, then closes this one.
     */
    override fun createService(bean: BaseBean) {
        toast("设置成功")
        EventBus.getDefault().post(ServiceRefreshEvent())
        finish()
    }

    /**
     * Appends to the existing list rather than replacing it. Start and end timestamps are
     * formatted as HH:mm, for example "09:00", and commit later appends ":00".
     */
    override fun workdayList(bean: WorkDayListBean) {
        for(time in bean.rows){
            workDayListBean.add(ServiceTimeSet(time.weektype,"",DateUtils.timeStamp2Date(time.starttime,"HH:mm"),DateUtils.timeStamp2Date(time.endtime,"HH:mm")))
        }
        workdayAdapter.setNewData(workDayListBean)
        checkCommitBtn()

    }

    /**
     * One click block serves every listed view, and checkCommitBtn runs after each click,
     * including the commit click.
     */
    fun setListener() {
        setOnClickListener(
            tv_45_remove,
            tv_90_remove,
            tv_45_modify,
            tv_90_modify,
            ll_add_service,
            rl_address,
            rl_duration,
            rl_time,
            rl_date,
            tv_commit,
            block = {
                when (it) {

                    // Removing clears only the flag of the current mode. The price and id are
                    // kept, so a later re-add in paid mode reuses scPaid45Id.
                    tv_45_remove -> {//删除 事件
                        if (rb_free.isChecked) {
                            free45 = false
                        } else {
                            paid45 = false
                        }
                        ll_45_desc.visibility = View.GONE
                        checkAddBtn()
                    }
                    tv_90_remove -> {//删除 事件
                        if (rb_free.isChecked) {
                            free90 = false
                        } else {
                            paid90 = false
                        }

                        ll_90_desc.visibility = View.GONE
                        checkAddBtn()
                    }
                    // The edit links are shown only in paid mode; the dialog is locked to the
                    // 45-minute length.
                    tv_45_modify -> {//编辑 事件
                        setModifyDialog(0)
                    }
                    tv_90_modify -> {//编辑 事件
                        setModifyDialog(1)
                    }

                    ll_add_service -> {//课程服务 添加点击
                        setDialog()
                        addServiceDialog.show()
                    }
                    // The chosen address comes back through AddressEvent and setaddress.
                    rl_address ->{
                        gotoActivity(AddressManagerActivity::class.java)
                    }
                    rl_duration ->{
                        durationDialog!!.show()
                    }

                    rl_time ->{
                        // The new working hours come back through WorkDayEvent and setWorkDay.
                        FaceSetTimeActivity.getInstance(mContext,businesstype)
                    }
                    rl_date ->{
                        // The chosen days off come back through HolidayEvent and setHoliday.
                        DayOffSetActivity.getInstance(mContext,businesstype)
                    }

                    // Builds the request from the current field values; the same commitQuestBean
                    // instance is refilled on every tap.
                    tv_commit ->{
                        commitQuestBean.setAddressid(addressId)
                        commitQuestBean.setSchedulingid(schedulingid)
                        commitQuestBean.setSchedulingtype(businesstype)
                        commitQuestBean.setRangeset(rangeset.toString())

                        var schdulingDTOs: MutableList<CreateFaceServiceQuestBean.SchdulingDTO> = ArrayList()

                        // Only the checked mode's entries are sent. In free mode with only free45
                        // set, the request holds one DTO with value 45, devotetype 1000 and id
                        // scFree45Id, which is null if that entry was added here.
                        if(rb_free.isChecked()){
                            if (free45) {
                                var schdulingDTO = CreateFaceServiceQuestBean.SchdulingDTO()
                                schdulingDTO.setDevotetype(1000)
                                schdulingDTO.setValid("Y")
                                schdulingDTO.setSchedulingvalue(45)
                                schdulingDTO.setSchedulingpriceid(scFree45Id)
                                schdulingDTOs.add(schdulingDTO)
                            }

                            if (free90) {
                                var schdulingDTO = CreateFaceServiceQuestBean.SchdulingDTO()
                                schdulingDTO.setDevotetype(1000)
                                schdulingDTO.setValid("Y")
                                schdulingDTO.setSchedulingvalue(90)
                                schdulingDTO.setSchedulingpriceid(scFree90Id)
                                schdulingDTOs.add(schdulingDTO)
                            }
                        }

                        // Paid entries use devotetype 1001 and also carry their price.
                        if(rb_paid.isChecked()){
                            if (paid45) {
                                var schdulingDTO = CreateFaceServiceQuestBean.SchdulingDTO()
                                schdulingDTO.setDevotetype(1001)
                                schdulingDTO.setValid("Y")
                                schdulingDTO.setSchedulingvalue(45)
                                schdulingDTO.setSchedulingpriceid(scPaid45Id)
                                schdulingDTO.setSellingprice(paid45Price)

                                schdulingDTOs.add(schdulingDTO)
                            }

                            if (paid90) {
                                var schdulingDTO = CreateFaceServiceQuestBean.SchdulingDTO()
                                schdulingDTO.setDevotetype(1001)
                                schdulingDTO.setValid("Y")
                                schdulingDTO.setSchedulingvalue(90)
                                schdulingDTO.setSchedulingpriceid(scPaid90Id)
                                schdulingDTO.setSellingprice(paid90Price)
                                schdulingDTOs.add(schdulingDTO)
                            }
                        }

                        commitQuestBean.setSchedulingpriceDTOs(schdulingDTOs)
                        var weekdays: MutableList<CreateFaceServiceQuestBean.WeekWorkDTO> = ArrayList()
                        // Converts each working-hours row back to the request format, so "09:00"
                        // becomes "09:00:00".
                        for (week in workDayListBean) {
                            var weekDTO = CreateFaceServiceQuestBean.WeekWorkDTO()
                            weekDTO.setWeektype(week.week)
                            weekDTO.setStarttimeparam(week.startTime+ ":00")
                            weekDTO.setEndtimeparam(week.endTime+":00")
                            weekdays.add(weekDTO)
                        }
                        commitQuestBean.setWeekWorkDTOS(weekdays)

                        //时间格式转化
                        var dateStr: MutableList<String> = ArrayList()
                        // Values are formatted without zero padding, so a day with month 3 and day
                        // 5 gives "year-3-5".
                        for (date in dateList){
                            var str = String.format("%s-%s-%s",date.year,date.month,date.day)
                            dateStr.add(str)
                        }

                        commitQuestBean.setHolidays(dateStr)
                        commitQuestBean.setHolidayflag(holidayflag)
                        mPresenter.createService(commitQuestBean)

                    }


                }
                checkCommitBtn()
            }
        )
        // By the time this runs the new button is already checked, so checkAddBtn and the branches
        // below read the new mode. Paid descriptions here show the bare number.
        rg_service.setOnCheckedChangeListener { group, checkedId ->

            checkAddBtn()
            when (checkedId) {
                R.id.rb_free ->{
                    if (rb_free.isChecked) {
                        tv_tips.visibility = View.VISIBLE
                        ll_45_desc.visibility = if(free45) View.VISIBLE else View.GONE
                        ll_90_desc.visibility =if(free90) View.VISIBLE else View.GONE
                        tv_45_modify.visibility =  View.GONE
                        tv_90_modify.visibility = View.GONE
                        if(free45){
                            tv_45_desc.text = String.format("面授45分钟 · %s", "免费")
                            ll_45_desc.visibility = View.VISIBLE
                        }else{
                            ll_45_desc.visibility = View.GONE
                        }

                        if(free90){
                            tv_90_desc.text = String.format("面授90分钟 · %s", "免费")
                            ll_90_desc.visibility = View.VISIBLE
                        }else{
                            ll_90_desc.visibility = View.GONE
                        }

                    }
                }
                R.id.rb_paid ->{
                    if (rb_paid.isChecked) {
                        tv_tips.visibility = View.GONE
                        tv_45_modify.visibility =  View.VISIBLE
                        tv_90_modify.visibility = View.VISIBLE

                        if(paid45){
                            tv_45_desc.text = String.format("面授45分钟 · %s", paid45Price)
                            ll_45_desc.visibility = View.VISIBLE
                        }else{
                            ll_45_desc.visibility = View.GONE
                        }

                        if(paid90){
                            tv_90_desc.text = String.format("面授90分钟 · %s", paid90Price)
                            ll_90_desc.visibility = View.VISIBLE
                        }else{
                            ll_90_desc.visibility = View.GONE
                        }


                    }
                }

            }
            checkCommitBtn()
        }


    }

    /**
     * Builds a new dialog on every call instead of reusing addServiceDialog. Type 0 edits the
     * 45-minute entry and any other value edits the 90-minute entry. Both length buttons are
     * disabled, so only the price can change.
     */
    private fun setModifyDialog(type: Int) {

        var dialog: BaseDialog = object : BaseDialog(2, mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.dialog_add_service
            }
        }

        val rb45Dialog: RadioButton = dialog.findViewById(R.id.rb_45)
        val rb90Dialog: RadioButton = dialog.findViewById(R.id.rb_90)
        val rgDialog: RadioGroup = dialog.findViewById(R.id.rg)

        val etPrice: EditText = dialog.findViewById(R.id.et_price)
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // setText triggers this callback again. On that second pass the value is 500,
                // which is not above maxPrice, so the rewrite stops after one round.
                if (etPrice.getText().toString().length > 0 && etPrice.getText().toString().toInt() > maxPrice) {
                    etPrice.setText(maxPrice.toString())
                }

                // Submit is enabled only while the field has text, so an empty price cannot be
                // parsed on commit.
                dialog.findViewById<View>(R.id.tv_commit).isEnabled = etPrice.getText().toString().length > 0

            }

        })


        if (type == 0) {
            rgDialog.check(R.id.rb_45)
            rb45Dialog.setTextColor(getResourceColor(R.color.theme_red))
            rb45Dialog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rb90Dialog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rb90Dialog.setTextColor(getResourceColor(R.color.theme_black_color))

        } else {
            rgDialog.check(R.id.rb_90)
            rb90Dialog.setTextColor(getResourceColor(R.color.theme_red))
            rb90Dialog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rb45Dialog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rb45Dialog.setTextColor(getResourceColor(R.color.theme_black_color))
        }
        // Replaces any change listener with a no-op; the highlighting above stays fixed.
        rgDialog.setOnCheckedChangeListener { _, _ -> }

        rb45Dialog.isEnabled = false
        rb90Dialog.isEnabled = false


        // Marks the length as paid, shows it and stores the parsed price.
        dialog.findViewById<View>(R.id.tv_commit).setOnClickListener(View.OnClickListener { v: View? ->

            if (type == 0) {
                paid45 = true
                ll_45_desc.visibility = View.VISIBLE
                tv_45_desc.text = String.format("面授45分钟 · %s", etPrice.getText().toString().toInt())
                paid45Price = etPrice.getText().toString().toInt()
            } else {
                paid90 = true
                ll_90_desc.visibility = View.VISIBLE
                tv_90_desc.text = String.format("面授90分钟 · %s", etPrice.getText().toString().toInt())
                paid90Price = etPrice.getText().toString().toInt()
            }


            dialog.dismiss()
        })


        dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Must run before every show of addServiceDialog, because it resets the price section, the
     * listeners and the radio state for the current mode and flags. The price section is hidden in
     * free mode.
     */
    fun setDialog() {
        addServiceDialog.findViewById<View>(R.id.ll_price).visibility = if (rb_free.isChecked) {
            View.GONE
        } else View.VISIBLE

        addServiceDialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            addServiceDialog.dismiss()
        }

        var rb45: RadioButton = addServiceDialog.findViewById(R.id.rb_45)
        var rb90: RadioButton = addServiceDialog.findViewById(R.id.rb_90)
        var rg: RadioGroup = addServiceDialog.findViewById(R.id.rg)

        val etPrice: EditText = addServiceDialog.findViewById(R.id.et_price)

        // setOnClickListener replaces the listener from the previous opening, so only one commit
        // handler is active.
        addServiceDialog.findViewById<View>(R.id.tv_commit).setOnClickListener(View.OnClickListener { v: View? ->
            if (rb_free.isChecked) {
                // The 45-minute entry is added when rb45 is checked; otherwise the 90-minute one
                // is added.
                if (rb45.isChecked) {
                    free45 = true
                    ll_45_desc.visibility = View.VISIBLE
                    tv_45_desc.text = String.format("面授45分钟 · %s", "免费")
                } else {
                    free90 = true
                    ll_90_desc.visibility = View.VISIBLE
                    tv_90_desc.text = String.format("面授90分钟 · %s", "免费")
                }
            }
            if (rb_paid.isChecked) {
                if (rb45.isChecked) {
                    paid45 = true
                    ll_45_desc.visibility = View.VISIBLE
                    tv_45_desc.text = String.format("面授45分钟 · %s", etPrice.getText().toString().toInt())
                    paid45Price = etPrice.getText().toString().toInt()
                } else {
                    paid90 = true

                    ll_90_desc.visibility = View.VISIBLE
                    tv_90_desc.text = String.format("面授90分钟 · %s", etPrice.getText().toString().toInt())
                    paid90Price = etPrice.getText().toString().toInt()
                }
            }
            addServiceDialog.dismiss()


            checkAddBtn()
            checkCommitBtn()
        })

        // Highlights the chosen length in red and bold. The other length returns to black only if
        // it is not already offered, so an offered length keeps its grey colour.
        rg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                when (checkedId) {
                    R.id.rb_45 -> {
                        if (rb45.isChecked) {
                            rb45.setTextColor(getResourceColor(R.color.theme_red))
                            rb45.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            rb90.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            if (rb_free.isChecked) {
                                if (!free90) {
                                    rb90.setTextColor(getResourceColor(R.color.theme_black_color))
                                }
                            } else if (rb_paid.isChecked) {
                                if (!paid90) {
                                    rb90.setTextColor(getResourceColor(R.color.theme_black_color))
                                }
                            }
                        }
                    }

                    R.id.rb_90 -> {
                        if (rb90.isChecked) {
                            rb90.setTextColor(getResourceColor(R.color.theme_red))
                            rb90.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            rb45.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            if (rb_free.isChecked) {

                                if (!free45) {
                                    rb45.setTextColor(getResourceColor(R.color.theme_black_color))
                                }
                            } else if (rb_paid.isChecked) {
                                if (!paid45) {
                                    rb45.setTextColor(getResourceColor(R.color.theme_black_color))
                                }
                            }
                        }
                    }

                }
            }

        })


        // Removes the previous opening's watcher before attaching a new one to the reused field.
        priceWatcher?.let { etPrice.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (etPrice.getText().toString().length > 0 && etPrice.getText().toString().toInt() > maxPrice) {
                    etPrice.setText(maxPrice.toString())
                }

                addServiceDialog.findViewById<View>(R.id.tv_commit).isEnabled = etPrice.getText().toString().length > 0


            }

        }
        priceWatcher = watcher
        etPrice.addTextChangedListener(watcher)

        // A length already offered in this mode is greyed, disabled and unchecked, and the other
        // length is checked. With free45 true and free90 false, rb90 ends up checked; with neither
        // set, rb45 is checked.
        if (rb_free.isChecked) {
            if (free45) {
                rb45.setTextColor(getResourceColor(R.color.theme_color_81))
                rb45.setEnabled(false)
                rb45.setChecked(false)
                rb90.setEnabled(true)
                rb90.setChecked(true)
            } else {
                rb45.setEnabled(true)
                rb45.setChecked(true)
            }
            if (free90) {
                rb90.setTextColor(getResourceColor(R.color.theme_color_81))
                rb45.setEnabled(true)
                rb45.setChecked(true)
                rb90.setEnabled(false)
                rb90.setChecked(false)
            } else {
                rb90.setEnabled(true)
            }
            // Free entries need no price, so submit is always enabled in free mode.
            addServiceDialog.findViewById<View>(R.id.tv_commit).setEnabled(true)
        } else {
            // In paid mode submit depends on the price field, which may still hold text from an
            // earlier opening.
            addServiceDialog.findViewById<View>(R.id.tv_commit).setEnabled(etPrice.getText().toString().length > 0)

            if (paid45) {
                rb45.setTextColor(getResourceColor(R.color.theme_color_81))
                rb45.setEnabled(false)
                rb45.setChecked(false)
                rb90.setEnabled(true)
                rb90.setChecked(true)
            } else {
                rb45.setEnabled(true)
                rb45.setChecked(true)
            }
            if (paid90) {
                rb90.setTextColor(getResourceColor(R.color.theme_color_81))
                rb45.setEnabled(true)
                rb45.setChecked(true)
                rb90.setEnabled(false)
                rb90.setChecked(false)
            } else {
                rb90.setEnabled(true)
            }
        }
    }

    /**
     * Checks the rules in order and disables submit at the first one that fails. The current mode
     * needs at least one offered length, the address must not be the "未设置" placeholder,
     * businesstype 3000 needs a chosen range, and the working-hours list must not be empty.
     */
    fun checkCommitBtn(){
        if(rb_free.isChecked && !free45 && !free90){
            tv_commit.isEnabled = false
            return
        } else if(rb_paid.isChecked && !paid45 && !paid90){
            tv_commit.isEnabled = false
            return
        } else if(tv_address.text.toString() == "未设置"){
            tv_commit.isEnabled = false
            return
        } else if(businesstype == 3000 && durationBean==null){
            tv_commit.isEnabled = false
            return
        } else if(workDayListBean.size==0){
            tv_commit.isEnabled = false
            return
        }
        tv_commit.isEnabled = true

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Replaces the list with the event's list, so later commits send exactly these rows. The !!
     * throws if the event carries null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setWorkDay(event: WorkDayEvent) {
        workDayListBean = event.timeData!!
        workdayAdapter.setNewData(workDayListBean)
        checkCommitBtn()
    }

    /**
     * Replaces both the holidays sent on commit and the flag. The dates are shown as
     * year/month/day joined with "、", with no separator after the last, so two dates give
     * "a/b/c、d/e/f".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setHoliday(event: HolidayEvent) {
        dateList = event.dateList
        holidayflag = event.isFlag
        var builder = StringBuilder()
        for(i in dateList.indices){
            if(i == dateList.size - 1){
                var str = String.format("%s/%s/%s",dateList[i].year,dateList[i].month,dateList[i].day)
                builder.append(str)
            } else {
                var str = String.format("%s/%s/%s、",dateList[i].year,dateList[i].month,dateList[i].day)
                builder.append(str)
            }
        }
        tv_weekday.text = builder
    }


    /**
     * Shows the server's holidays zero-padded and joined with "、". Only the text is set; dateList
     * is not filled from this response, so commit sends holidays only after a HolidayEvent.
     */
    override fun weekdayList(bean: WeekDayListBean) {

        var builder = StringBuilder()
        for(i in bean.rows.indices){
            if(i==bean.rows.size-1)
            builder.append(DateUtils.timeStamp2Date(bean.rows[i].holiday,"yyyy/MM/dd"))
            else  builder.append(DateUtils.timeStamp2Date(bean.rows[i].holiday,"yyyy/MM/dd")+"、")
        }

        tv_weekday.text = builder
    }
}
