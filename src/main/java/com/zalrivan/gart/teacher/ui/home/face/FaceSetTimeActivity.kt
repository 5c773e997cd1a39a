/*
 * Screen for choosing the weekdays and daily hours of a teacher's service, keyed by a business
 * type passed in the launching intent. On start it builds an eight-entry week grid and an empty
 * time list, then asks the presenter for saved work days, whose reply ticks days and fills time
 * rows. Tapping days adds or removes time rows, and tapping a row's start or end opens a shared
 * wheel dialog limited by the row's other bound. Commit turns the rows into a request; on success
 * the rows are posted on EventBus and the screen closes.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.ServiceTimeSet
import com.zalrivan.gart.teacher.bean.SetWorkDayQuestBean
import com.zalrivan.gart.teacher.bean.WeekItemBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean
import com.zalrivan.gart.teacher.event.WorkDayEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.SetServiceTimeAdapter
import com.zalrivan.gart.teacher.ui.home.adapter.WeekListAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceSetTimeContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceSetTimePresenter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.StringUtils
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog

import org.greenrobot.eventbus.EventBus

class FaceSetTimeActivity : BaseActivity<FaceSetTimePresenter>(), IFaceSetTimeContract.View {

    /**
     * Read from the launching intent and sent with both the load and the save request.
     */
    var businesstype = 0
    private var timeDialog: BaseDialog? = null
    var whell: OptionWheelLayout? = null

    /**
     * Index 0 is the all-days entry and indexes 1 to 7 are single days; the index doubles as the
     * week value stored in time rows.
     */
    private var weekData = mutableListOf<WeekItemBean>()
    /**
     * One row per chosen day, shared by reference with timeAdapter, so changes here show after a
     * notify call.
     */
    private var timeData = mutableListOf<ServiceTimeSet>()
    var weekAdapter: WeekListAdapter = WeekListAdapter()
    var timeAdapter: SetServiceTimeAdapter = SetServiceTimeAdapter()

    /**
     * Hours offered by the wheel; starts as 6 to 22 and is rebuilt by showTimeSelect each time the
     * dialog opens.
     */
    var selectTimeData: MutableList<Int> = arrayListOf(6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22)

    var isSelectStartTime = true
    /**
     * Stays -1 until a time row is tapped; the dialog's commit writes into the row at this index.
     */
    var selectTimeIndex = -1
    /**
     * Holds the wheel's current value; if the user never scrolls, it keeps the default set in
     * showTimeSelect.
     */
    var timeSelectedValue = "08:00"


    override fun setLayout(): Int {
        return R.layout.act_set_setvice_time
    }

    override fun initView() {
        setToolbar("设置服务时间")
        businesstype = getIntentInt(BUSINESSTYPE)
        mPresenter = FaceSetTimePresenter(this)
        // Must run before the adapters get weekData and before any row tap, since it fills the
        // list and builds the dialog.
        setWeekData()

        val rv_week = findViewById<RecyclerView>(R.id.rv_week)
        rv_week.layoutManager = GridLayoutManager(mContext, 4)
        rv_week.adapter = weekAdapter

        weekAdapter.setNewData(weekData)


        val rv_time = findViewById<RecyclerView>(R.id.rv_time)
        rv_time.layoutManager = LinearLayoutManager(mContext)
        rv_time.adapter = timeAdapter

        timeAdapter.setNewData(timeData)




        serListener()

        //获取已选时间
        mPresenter.workdayList(WorkDayListQuestbean(businesstype))
    }

    fun setWeekData() {
        weekData.add(WeekItemBean("每天", false, true))
        weekData.add(WeekItemBean("周一", false, true))
        weekData.add(WeekItemBean("周二", false, true))
        weekData.add(WeekItemBean("周三", false, true))
        weekData.add(WeekItemBean("周四", false, true))
        weekData.add(WeekItemBean("周五", false, true))
        weekData.add(WeekItemBean("周六", false, true))
        weekData.add(WeekItemBean("周日", false, true))


        //时间选择dialog
        timeDialog = object : BaseDialog(mContext) {
            override fun getLayoutResId(): Int {
                return R.layout.face_set_select_time_dialog
            }
        }
        // The dialog is built once and reused, so its wheel is reloaded with new hours on every
        // open.
        whell = timeDialog?.findViewById(R.id.wheel_linkage)
        whell?.setData(StringUtils.numToTime(selectTimeData))
        (timeDialog?.findViewById<View>(R.id.tv_title) as TextView).text = "选择时间"
        timeDialog?.findViewById<View>(R.id.iv_close)?.setOnClickListener { timeDialog?.dismiss() }
        timeDialog?.findViewById<View>(R.id.tv_commit)?.setOnClickListener(View.OnClickListener {
            // isSelectStartTime decides which end of the tapped row receives the wheel value.
            if (isSelectStartTime) {
                timeData[selectTimeIndex].startTime = timeSelectedValue

            }else{
                timeData[selectTimeIndex].endTime = timeSelectedValue

            }
            timeAdapter.notifyDataSetChanged()
            timeDialog?.dismiss()
        })

        whell?.setOnOptionSelectedListener(OnOptionSelectedListener { position, any ->
            timeSelectedValue = any.toString()
        })
    }

    fun serListener() {


        //星期选择监听
        weekAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {//每天
                // Turning all-days on disables and clears days 1 to 7 and replaces the rows with
                // one row for week 0; turning it off re-enables the days, empties the rows and
                // disables commit.
                weekData[0].isSelect = !weekData[position].isSelect
                for (k in 1..7) {
                    weekData[k].setEnable(!weekData[0].isSelect)
                    weekData[k].setSelect(false)
                }

                adapter.setNewData(weekData)

                if (weekData[0].isSelect) {
                    timeData.clear()
                    timeData.add(ServiceTimeSet(0, weekData[0].name))
                    findViewById<TextView>(R.id.tv_commit).isEnabled = true

                } else {
                    timeData.clear()
                    findViewById<TextView>(R.id.tv_commit).isEnabled = false
                }

                timeAdapter.setNewData(timeData)


            } else {
                // Commit is enabled on any single-day tap, even one that leaves no row.
                findViewById<TextView>(R.id.tv_commit).isEnabled = true
                weekData[position].isSelect = !weekData[position].isSelect
                adapter.notifyItemChanged(position)

                // While all-days is on, single-day taps change only the grid, not the time rows.
                if (!weekData[0].isSelect) {
                    if (weekData[position].isSelect) {
                        timeData.add(ServiceTimeSet(position, weekData[position].name))
                        // Uses ServiceTimeSet's own ordering, so a newly added day lands where
                        // that ordering puts it, not at the end.
                        timeData.sort()

                        timeAdapter.notifyDataSetChanged()

                    } else {
                        var selectRemoveIndex = -1
                        for (item in 0 until timeData.size) {
                            // Rows are matched by day name, and only the first match is removed.
                            if (timeData[item].name == weekData[position].name) {
                                selectRemoveIndex = item
                                break
                            }
                        }

                        if (selectRemoveIndex >= 0) {
                            timeData.removeAt(selectRemoveIndex)
                            timeAdapter.notifyDataSetChanged()

                        }

                    }

                }


            }


        }

        //时间选择列表点击
        timeAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectTimeIndex = position
            // Both branches pass the row's current start and end so showTimeSelect can limit the
            // wheel by the other bound.
            when (view.id) {

                R.id.ll_everyday_end_time -> {//结束时间

                    showTimeSelect(timeData[position].startTime, timeData[position].endTime, false)


                }
                R.id.ll_everyday_start_time -> {//开始时间
                    showTimeSelect(timeData[position].startTime, timeData[position].endTime, true)


                }
            }
        }

        setOnClickListener(findViewById<TextView>(R.id.tv_commit)) {
            if (this == this@FaceSetTimeActivity.findViewById<TextView>(R.id.tv_commit)) {
                var setWorkDayQuestBean = SetWorkDayQuestBean()

                var list = mutableListOf<SetWorkDayQuestBean.WDTO>()
                for (item in timeData) {
                    list.add(
                        SetWorkDayQuestBean.WDTO(item.week, "${item.startTime}:00", "${item.endTime}:00")
                    )
                }

                setWorkDayQuestBean.setTeacherweekworks(list)
                setWorkDayQuestBean.businesstype = businesstype

                mPresenter.setWorkDay(
                    setWorkDayQuestBean
                )


            }


        }


    }

    //展示时间选择dialog
    fun showTimeSelect(startTimeStr: String, endTimeStr: String, isStartTime: Boolean) {
        // Read later by the dialog's commit to decide whether to write the start or the end time.
        isSelectStartTime = isStartTime

        // Both times become the numbers returned by StringUtils.timeToNum; only the opposite bound
        // is used for the range.
        var startOffectTime = StringUtils.timeToNum(startTimeStr)
        var endOffectTime = StringUtils.timeToNum(endTimeStr)

        selectTimeData.clear()
        if (isStartTime) {//选择开始时间
            // Start hours run from 6 up to one below the end value, so an end value of 18 offers 6
            // to 17.
            for (i in 6..endOffectTime - 1) {
                selectTimeData.add(i)
            }

        } else {//选择结束时间
            // End hours run from one above the start value to 22, so a start value of 9 offers 10
            // to 22.
            for (i in startOffectTime + 1..22) {
                selectTimeData.add(i)
            }
        }

        whell?.setData(StringUtils.numToTime(selectTimeData))

        // The first offered hour is zero-padded to two digits, so 7 becomes "07:00" while 12
        // becomes "12:00".
        timeSelectedValue = "${if (selectTimeData[0] >= 10) "" else "0"}${selectTimeData[0].toString()}:00"//滚轮默认选中项

        timeDialog?.show()

    }

    companion object {
        const val BUSINESSTYPE = "businesstype"

        @JvmStatic
        fun getInstance(context: Context, businesstype: Int) {
            var intent = Intent(context, FaceSetTimeActivity::class.java)
            intent.putExtra(BUSINESSTYPE, businesstype)
            // The business type travels as the BUSINESSTYPE extra, which initView reads back.
            ActivityUtils.startActivity(intent)
        }
    }

    //已存在时间数据
    override fun workdayList(t: WorkDayListBean) {
        for (item in t.getRows()) {
            // Only week types that index into the eight-entry grid are applied; larger values are
            // skipped.
            if (item.weektype<=7){
                weekData[item.weektype].setSelect(true)
                // A saved all-days row disables the single days, matching what a tap on index 0
                // does.
                if (item.weektype == 0) for (k in 1..7) weekData[k].setEnable(false)
                // Saved start and end timestamps are shown as "HH:mm" text, the same form the
                // dialog writes.
                timeData.add(
                    ServiceTimeSet(
                        item.weektype,
                        weekData[item.weektype].name,
                        DateUtils.timeStamp2Date(item.starttime, "HH:mm"),
                        DateUtils.timeStamp2Date(item.endtime, "HH:mm")
                    )
                )
            }


        }


        weekAdapter.notifyDataSetChanged()
        timeAdapter.notifyDataSetChanged()

        // Commit starts enabled only when the server returned at least one saved row.
        findViewById<TextView>(R.id.tv_commit).isEnabled = t.getRows().size > 0
    }

    //提交结果
    override fun setWorkDay(bean: BaseBean) {
        var event = WorkDayEvent()
        // The event carries the live timeData list, posted just before the screen finishes.
        event.setTimeData(timeData)
        EventBus.getDefault().post(event)
        finish()
    }


}
