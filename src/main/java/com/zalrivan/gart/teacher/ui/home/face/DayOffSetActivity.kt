/*
 * Lets the user choose rest days on a multi-select calendar and submit them with a checkbox flag.
 * initView reads the business type, then asks the presenter for days already set from today to the
 * end of next year and for legal holidays in this year and next. Days already set are preselected
 * in the calendar and copied into dateList, which feeds a three-column grid. Legal holidays become
 * scheme marks. dateList is kept in step with the calendar by onCalendarMultiSelect and the grid's
 * close button. Commit sends dateList to the presenter, and on success setHolidays posts a
 * HolidayEvent and finishes.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.LegalHolidayQuestBean
import com.zalrivan.gart.teacher.bean.LegalHolidaysBean
import com.zalrivan.gart.teacher.bean.SetHolidayQuestBean
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.event.HolidayEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.DayOffListAdapter
import com.zalrivan.gart.teacher.ui.home.face.contract.IDayOffContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.DayOffPresenter
import com.zalrivan.gart.teacher.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_dayoff.*

import org.greenrobot.eventbus.EventBus

class DayOffSetActivity : BaseActivity<DayOffPresenter>(), IDayOffContract.View, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarMultiSelectListener {

    companion object {
        /**
         * Extra key under which getInstance stores the business type; initView reads it back with
         * getIntentInt.
         */
        const val BUSINESSTYPE = "businesstype"

        @JvmStatic
        fun getInstance(context: Context, businesstype: Int) {
            val intent = Intent(context, DayOffSetActivity::class.java)
            intent.putExtra(BUSINESSTYPE, businesstype)
            ActivityUtils.startActivity(intent)

        }
    }

    /**
     * Selected rest days, given to dateAdapter in initView; each change to it is followed by
     * notifyDataSetChanged.
     */
    var dateList: MutableList<Calendar> = ArrayList()
    val dateAdapter = DayOffListAdapter()
    /**
     * Stays 0 until initView reads it from the intent, then goes into both the weekday-list and
     * set-holidays requests.
     */
    var businesstype = 0
    override fun setLayout(): Int {
        return R.layout.activity_dayoff
    }

    override fun initView() {
        setToolbar("设置休息时间")
        businesstype = getIntentInt(BUSINESSTYPE)
        calendarView.getSelectedCalendar()
        calendarView.setOnCalendarMultiSelectListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        setListener()
        dateAdapter.setNewData(dateList)
        // Shows three selected days per row.
        rv_date.layoutManager = GridLayoutManager(mContext, 3)
        rv_date.adapter = dateAdapter
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        println(simpleDateFormat.format(date))
        // Must be assigned before the two presenter requests below; click handlers use it only
        // later, so setListener can run earlier.
        mPresenter = DayOffPresenter(this)


        // From today to the end of next year, formatted as yyyy-MM-dd.
        mPresenter.weekdayList(WeekDayListQuestBean(businesstype, simpleDateFormat.format(date), String.format("%s-12-31", calendarView.curYear + 1)))
        // For current year Y, legal holidays are requested from Y-01-01 through (Y+1)-12-31, one
        // year wider at the start than the weekday-list range.
        var start = String.format("%s-01-01", calendarView.curYear)
        var end = String.format("%s-12-31", calendarView.curYear + 1)
        mPresenter.legalHolidays(LegalHolidayQuestBean(1000, start, end))
    }

    fun setListener() {
        dateAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            when (id) {
                R.id.iv_close -> {
                    // Reads the Calendar at position before removeAt, so the calendar deselects
                    // the same day the list drops.
                    calendarView.removeMultiSelect(dateList[position])
                    dateList.removeAt(position)
                    dateAdapter.notifyDataSetChanged()
                    // Commit is enabled only while at least one day stays selected; every path
                    // that changes dateList applies this rule.
                    tv_commit.isEnabled = dateList.size > 0
                }
            }
        }
        // Inside the block, this is the clicked view, matched by identity against the three views.
        setOnClickListener(iv_left, iv_right, tv_commit) {
            when (this) {
                iv_left -> {
                    calendarView.scrollToPre()
                }
                iv_right -> {
                    calendarView.scrollToNext()
                }
                tv_commit -> {
                    val setHolidayQuestBean = SetHolidayQuestBean()
                    val mutableList: MutableList<String> = ArrayList<String>()
                    for (calendar in dateList) {
                        // Month and day are not zero-padded: year Y, month 3, day 5 gives Y-3-5,
                        // unlike the yyyy-MM-dd strings used for the requests.
                        val format = String.format("%s-%s-%s", calendar.year, calendar.month, calendar.day)
                        mutableList.add(format)
                    }
                    setHolidayQuestBean.holidays = mutableList
                    setHolidayQuestBean.businesstype = businesstype
                    // The checked box maps to 1001 and the unchecked box to 1000; setHolidays
                    // sends the same mapping in the event.
                    setHolidayQuestBean.holidayFlag = if (checkbox.isChecked) 1001 else 1000
                    mPresenter.setHolidays(setHolidayQuestBean)
                }

            }
        }


    }

    /**
     * Builds a Calendar for one day with a scheme color and text, plus an empty Scheme and two
     * fixed-color schemes; only legalHolidays uses it.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())
        calendar.addScheme(-0xff7800, "假")
        calendar.addScheme(-0xff7800, "节")
        return calendar
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {

    }

    /**
     * Tells add from remove by comparing the calendar's selected count with dateList: with 3
     * listed and curSize 2, the equal entry is removed; with curSize 4, the day is appended and
     * the list re-sorted. Equal counts change nothing.
     */
    override fun onCalendarMultiSelect(calendar: Calendar?, curSize: Int, maxSize: Int) {
        if (curSize < dateList.size && dateList.size > 0) {
            for (index in dateList.indices) {
                if (calendar == dateList[index]) {
                    dateList.removeAt(index)
                    dateAdapter.notifyDataSetChanged()
                    tv_commit.isEnabled = dateList.size > 0
                    break
                }
            }
        } else if (curSize > dateList.size && dateList.size >= 0) {
            if (calendar != null) {
                dateList.add(calendar)
                // Keeps the grid in date order: year first, then month, then day.
                dateList.sortWith(compareBy<Calendar>({ it.year }, { it.month }, { it.day }))
                dateAdapter.notifyDataSetChanged()
                tv_commit.isEnabled = dateList.size > 0
            }
        }


    }

    override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {

    }

    override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {

    }

    override fun onMonthChange(year: Int, month: Int) {

        tv_year_month.text = String.format("%s年%s月", year, month)
    }

    /**
     * Blocks any day before today: an earlier year, an earlier month in this year, or an earlier
     * day in this month returns true. Later days return false.
     */
    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return if (calendar!!.year < calendarView.curYear) {
            true
        } else if (calendar.year == calendarView.curYear) {
            if (calendar.month < calendarView.curMonth) {
                true
            } else if (calendar.month == calendarView.curMonth) {
                calendar.day < calendarView.curDay
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Splits each row's holiday timestamp into year, month and day with three DateUtils calls,
     * preselects that day and appends it without sorting.
     */
    override fun weekdayList(bean: WeekDayListBean) {
        for (listBean in bean.rows) {
            val calendar = Calendar()
            calendar.year = DateUtils.timeStamp2Date(listBean.holiday, "yyyy").toInt()
            calendar.month = DateUtils.timeStamp2Date(listBean.holiday, "MM").toInt()
            calendar.day = DateUtils.timeStamp2Date(listBean.holiday, "dd").toInt()
            calendarView.putMultiSelect(calendar)
            dateList.add(calendar)

        }
        dateAdapter.notifyDataSetChanged()
        tv_commit.isEnabled = dateList.size > 0
    }

    /**
     * Runs after the presenter reports success; listeners get dateList and the checkbox flag, then
     * the screen closes.
     */
    override fun setHolidays(bean: BaseBean) {
        val holidayEvent = HolidayEvent()
        holidayEvent.dateList = dateList
        holidayEvent.isFlag = if (checkbox.isChecked) 1001 else 1000
        EventBus.getDefault().post(holidayEvent)
        finish()
    }

    override fun legalHolidays(bean: List<LegalHolidaysBean>) {

        val map: MutableMap<String, Calendar> = HashMap()
        for (b in bean) {
            // The key is the toString of an identical Calendar built a second time; two entries
            // for the same day overwrite each other.
            map[getSchemeCalendar(b.year, DateUtils.timeStamp2Date(b.holiday, "MM").toInt(), DateUtils.timeStamp2Date(b.holiday, "dd").toInt(), 0xff2d2d2d.toInt(), "假").toString()] = getSchemeCalendar(b.year, DateUtils.timeStamp2Date(b.holiday, "MM").toInt(), DateUtils.timeStamp2Date(b.holiday, "dd").toInt(), 0xff2d2d2d.toInt(), "假")
        }
        // Hands the legal-holiday marks to the calendar view, keyed by those strings.
        calendarView.setSchemeDate(map)
    }

}
