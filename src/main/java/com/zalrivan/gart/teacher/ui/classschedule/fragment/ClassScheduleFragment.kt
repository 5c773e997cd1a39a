/*
 * Shows a month calendar above three tabbed schedule pages and keeps them in sync with a course
 * list loaded through ClassSchedulePresenter. initView fetches courses from 30 days before to 30
 * days after today. The presenter answers through getCourseList, which marks course days on the
 * calendar. It then filters the rows for the selected day and posts them as a ClassScheduleEvent
 * on EventBus for the pages. Changing the month fetches again, and picking a day filters the rows
 * already loaded. The fragment is registered on EventBus from initView until onDestroy, and
 * ServiceStatusRefreshEvent repeats the last query.
 */
package com.zalrivan.gart.teacher.ui.classschedule.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.TeacherCourseListBean
import com.zalrivan.gart.teacher.bean.TeacherCourseListQuestBean
import com.zalrivan.gart.teacher.event.ClassScheduleEvent
import com.zalrivan.gart.teacher.event.ServiceStatusRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.classschedule.contract.IClassScheduleContract
import com.zalrivan.gart.teacher.ui.classschedule.presenter.ClassSchedulePresenter
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.utils.DateUtils
import com.zalrivan.gart.teacher.utils.JumpHelper

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.ViewPagerHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 课程表
 */
class ClassScheduleFragment : BaseFragment<ClassSchedulePresenter>(), IClassScheduleContract.View {

    /**
     * Takes no arguments, so every instance starts with the same empty state.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ClassScheduleFragment {
            return ClassScheduleFragment()
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_map
    }

    /**
     * Pages for the ViewPager; index 0, 1 and 2 line up with the three tab titles in initView.
     */
    lateinit var list: List<BaseFragment<*>>
    /**
     * Stays null only until initView sets it to today; after that, calendar selections replace it.
     */
    var selectedCalendar: Calendar? = null
    /**
     * Counts presenter responses so getCourseList can treat the first one differently from later
     * reloads.
     */
    var times = 0
    /**
     * Shared request object: getData overwrites its dates, and refreshList sends it again
     * unchanged, so a refresh repeats the last date window.
     */
    val questBean = TeacherCourseListQuestBean()
    /**
     * Holds the latest response, which onCalendarSelect filters without asking the presenter
     * again.
     */
    var dataBean = TeacherCourseListBean()
    /**
     * Reused buffer of rows for the selected day; it is cleared before every filter pass.
     */
    val selectedData = mutableListOf<TeacherCourseListBean.RowsDto>()

    override fun initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        requireView().findViewById<TextView>(R.id.tv_year_month).text = String.format(
            "%s年%s月",
            requireView().findViewById<CalendarView>(R.id.calendarView).curYear,
            requireView().findViewById<CalendarView>(R.id.calendarView).curMonth
        )
        // Order matters: title i labels ScheduleFragment(i) below.
        val title = arrayOf("全部", "线下培训", "1V1面授")
        list = listOf(
            ScheduleFragment(0),
            ScheduleFragment(1),
            ScheduleFragment(2)
        )
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = HomePageAdapter(childFragmentManager, list)
        // Keeps all three pages alive, not only the ones next to the current page.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = list.size
        JumpHelper.setIndicator(
            mContext,
            title,
            requireView().findViewById(R.id.indicator),
            requireView().findViewById<ViewPager>(R.id.viewpager),
            1
        )
        ViewPagerHelper.bind(
            requireView().findViewById(R.id.indicator),
            requireView().findViewById<ViewPager>(R.id.viewpager)
        )
        val selectedCalendar = Calendar() //获取当前月日
        selectedCalendar.year = requireView().findViewById<CalendarView>(R.id.calendarView).curYear
        selectedCalendar.month = requireView().findViewById<CalendarView>(R.id.calendarView).curMonth
        selectedCalendar.day = requireView().findViewById<CalendarView>(R.id.calendarView).curDay
        this.selectedCalendar = selectedCalendar
        // The presenter must exist before getData, which calls it straight away.
        mPresenter = ClassSchedulePresenter(this, _mActivity)
        // The window is centred on today's midnight. If today is day D, rows are requested from D
        // minus 30 days to D plus 30 days.
        getData(
            DateUtils.getAFewDaysAgo(
                30,
                DateUtils.getStringToDate(
                    String.format(
                        "%s-%s-%s 00:00:00",
                        requireView().findViewById<CalendarView>(R.id.calendarView).curYear,
                        requireView().findViewById<CalendarView>(R.id.calendarView).curMonth,
                        requireView().findViewById<CalendarView>(R.id.calendarView).curDay
                    )
                )
            ),
            DateUtils.getAFewDaysLater(
                30,
                DateUtils.getStringToDate(
                    String.format(
                        "%s-%s-%s 00:00:00",
                        requireView().findViewById<CalendarView>(R.id.calendarView).curYear,
                        requireView().findViewById<CalendarView>(R.id.calendarView).curMonth,
                        requireView().findViewById<CalendarView>(R.id.calendarView).curDay
                    )
                )
            )
        )
        setListener()
    }

    /**
     * Wires the navigation buttons and the calendar callbacks; initView calls it once, after the
     * first request.
     */
    fun setListener() {
        setOnClickListener(
            requireView().findViewById<ImageView>(R.id.iv_right),
            requireView().findViewById<ImageView>(R.id.iv_left),
            requireView().findViewById<TextView>(R.id.tv_today)
        ) {
            // All three views share one handler, so the clicked view is told apart by comparing it
            // with each lookup.
            if (it == requireView().findViewById<TextView>(R.id.tv_today)) {
                requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCurrent()
            } else if (it == requireView().findViewById<ImageView>(R.id.iv_right)) {
                requireView().findViewById<CalendarView>(R.id.calendarView).scrollToNext()
            } else if (it == requireView().findViewById<ImageView>(R.id.iv_left)) {
                requireView().findViewById<CalendarView>(R.id.calendarView).scrollToPre()
            }

        }
        requireView().findViewById<CalendarView>(R.id.calendarView)
            .setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
                // Uses days 1 and 28, which exist in every month. The window therefore runs from
                // 30 days before the 1st to 30 days after the 28th, which also covers neighbouring
                // days shown on the page.
                override fun onMonthChange(year: Int, month: Int) {
                    requireView().findViewById<TextView>(R.id.tv_year_month).text = String.format("%s年%s月", year, month)
                    getData(
                        DateUtils.getAFewDaysAgo(
                            30,
                            DateUtils.getStringToDate(
                                String.format(
                                    "%s-%s-01 00:00:00",
                                    year,
                                    month
                                )
                            )
                        ),
                        DateUtils.getAFewDaysLater(
                            30,
                            DateUtils.getStringToDate(
                                String.format(
                                    "%s-%s-28 00:00:00",
                                    year,
                                    month
                                )
                            )
                        )
                    )
                }
            })
        requireView().findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // Matches loaded rows to the picked day by month and day of evenstartdate. If calendar
            // is null, nothing matches and an empty list is posted.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                selectedData.clear()
                selectedCalendar = calendar
                val rows = dataBean.rows
                if (rows != null) {
                    for (data in rows) {
                        val month = DateUtils.timeStamp2Date(data.evenstartdate, "MM").toInt()
                        if (calendar != null) {
                            if (month == calendar.month) {
                                val day = DateUtils.timeStamp2Date(data.evenstartdate, "dd").toInt()
                                if (day == calendar.day) {
                                    selectedData.add(data)
                                }
                            }
                        }
                    }
                    // Not sticky, and posted even when empty, so the pages clear when the day has
                    // no courses. Nothing is posted if the response had no rows.
                    EventBus.getDefault().post(ClassScheduleEvent(selectedData))
                }
            }

        })

    }

    /**
     * Stores the range in questBean before calling the presenter, which reports back through
     * getCourseList.
     */
    fun getData(queryDate: String, endDate: String) {
        questBean.queryDate = queryDate
        questBean.queryEndDate = endDate
        questBean.actiontype = 1000
        mPresenter.getCourseList(questBean)
    }

    /**
     * Replaces the cached data and redraws the markers. On the first response it scrolls to today
     * and posts today's rows as a sticky event. Pages attached later still receive them.
     */
    override fun getCourseList(bean: TeacherCourseListBean) {
        dataBean = bean
        bean.rows?.let { setDateSchemes(it) }
        // The first response has times == 0; it is incremented at the end.
        if (times == 0) {
            requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCurrent()
            selectedData.clear()
            val rows = dataBean.rows
            if (rows != null) {
                for (data in rows) {
                    val month = DateUtils.timeStamp2Date(data.evenstartdate, "MM").toInt()
                    if (month == requireView().findViewById<CalendarView>(R.id.calendarView).curMonth) {
                        val day = DateUtils.timeStamp2Date(data.evenstartdate, "dd").toInt()
                        if (day == requireView().findViewById<CalendarView>(R.id.calendarView).curDay) {
                            selectedData.add(data)
                        }
                    }
                }
                EventBus.getDefault().postSticky(ClassScheduleEvent(selectedData))
            }
        }
        // Reapplies the current selection to the fresh data. This also runs on the first response,
        // because initView has already set selectedCalendar.
        if (selectedCalendar != null) {
            val calendar = selectedCalendar!!
            selectedData.clear()
            val rows = dataBean.rows
            if (rows != null) {
                for (data in rows) {
                    val month = DateUtils.timeStamp2Date(data.evenstartdate, "MM").toInt()
                    if (month == calendar.month) {
                        val day = DateUtils.timeStamp2Date(data.evenstartdate, "dd").toInt()
                        if (day == calendar.day) {
                            selectedData.add(data)
                        }
                    }
                }
                // An empty match posts nothing, so the pages keep what they last received.
                if (selectedData.size != 0) {
                    EventBus.getDefault().postSticky(ClassScheduleEvent(selectedData))
                }
            }
        }
        // Runs after both filter passes, so the next response skips the first-load branch.
        times++
    }

    /**
     * Builds one marker per day with courses and replaces the calendar's marker set.
     */
    private fun setDateSchemes(list: List<TeacherCourseListBean.RowsDto>) {
        val map: HashMap<String, Calendar> = HashMap()
        for (data in list) {
            // The key is the marker's toString(), so several courses on the same day overwrite one
            // entry. Each row builds two equal Calendar objects: one for the key and one for the
            // value.
            map[getSchemeCalendar(
                DateUtils.timeStamp2Date(data.evenstartdate, "yyyy").toInt(),
                DateUtils.timeStamp2Date(data.evenstartdate, "MM").toInt(),
                DateUtils.timeStamp2Date(data.evenstartdate, "dd").toInt(),
                0xff2d2d2d.toInt(),
                "假"
            ).toString()] =
                getSchemeCalendar(
                    DateUtils.timeStamp2Date(data.evenstartdate, "yyyy").toInt(),
                    DateUtils.timeStamp2Date(data.evenstartdate, "MM").toInt(),
                    DateUtils.timeStamp2Date(data.evenstartdate, "dd").toInt(),
                    0xff2d2d2d.toInt(),
                    "假"
                )
        }
        requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
    }

    /**
     * Builds the marker for a day: it sets a single scheme colour and text, then appends three
     * scheme entries.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())
        calendar.addScheme(-0x2d2d2d, "假")
        calendar.addScheme(-0x2d2d2d, "节")
        return calendar
    }

    /**
     * 接收EventBus发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun refreshList(event: ServiceStatusRefreshEvent) {
        // Repeats the last request with the same date window; the reply flows through
        // getCourseList as usual.
        mPresenter.getCourseList(questBean)
    }

    /**
     * 移除EventBus
     */
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}
