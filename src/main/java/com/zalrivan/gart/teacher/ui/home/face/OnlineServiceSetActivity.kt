/*
 * Lets the user set up a free or paid online service for a given business type and submit it
 * through the presenter. Callers open it with getInstance, passing a type and an optional existing
 * setting. When a setting is passed, the screen is prefilled and commit sends modify; otherwise
 * commit sends create. On start it asks the presenter for work-day slots and holidays, and the
 * matching callbacks fill the list and the holiday text. EventBus events from the time and day-off
 * screens later replace that data, and the bean commitQuestBean gathers fields from initView and
 * the commit click.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.haibin.calendarview.Calendar
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CreateOnlineServiceQuestBean
import com.zalrivan.gart.teacher.bean.OnlineServiceSetBean
import com.zalrivan.gart.teacher.bean.ServiceTimeSet
import com.zalrivan.gart.teacher.bean.WeekDayListBean
import com.zalrivan.gart.teacher.bean.WeekDayListQuestBean
import com.zalrivan.gart.teacher.bean.WorkDayListBean
import com.zalrivan.gart.teacher.bean.WorkDayListQuestbean
import com.zalrivan.gart.teacher.event.HolidayEvent
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent
import com.zalrivan.gart.teacher.event.WorkDayEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.adapter.WorkDayAdapter
import com.zalrivan.gart.teacher.ui.home.contract.IOnlineServiceSetContract
import com.zalrivan.gart.teacher.ui.home.presenter.OnlineServiceSetPresenter
import com.zalrivan.gart.teacher.utils.DateUtils

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_online_set.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineServiceSetActivity:BaseActivity<OnlineServiceSetPresenter>(), IOnlineServiceSetContract.View {
    var businesstype:Int= 0
    var setBean:OnlineServiceSetBean?=null
    /**
     * Request sent by both create and modify; schedulingpriceid and valid are filled only when an
     * existing setting was passed in.
     */
    val commitQuestBean=CreateOnlineServiceQuestBean()
    var workdayAdapter=WorkDayAdapter()
    /**
     * Rows shown by workdayAdapter; the presenter callback appends to this list, while a
     * WorkDayEvent swaps in a new list.
     */
    var workDayListBean= mutableListOf<ServiceTimeSet>()
    var dateList= mutableListOf<Calendar>()
    var holidayflag=1000
    override fun setLayout(): Int {
        return R.layout.activity_online_set
    }

    override fun initView() {
        // The presenter must exist before the workdayList and weekdayList requests issued further
        // down.
        mPresenter=OnlineServiceSetPresenter(this)
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only while the activity is alive.
        EventBus.getDefault().register(this)
        businesstype=getIntentInt(SERVICE_TYPE)
        // A missing extra yields null, which keeps the screen in create mode.
        setBean=intent.getSerializableExtra(SETBEAN) as OnlineServiceSetBean?
        if (setBean!=null){
            commitQuestBean.schedulingpriceid=setBean!!.schedulingpriceid
            commitQuestBean.valid="Y"
            // devotetype 1000 is treated as the free option; any other value is treated as paid
            // and prefills the stored price.
            if (setBean!!.devotetype==1000){
                rb_free.isChecked=true
                rb_paid.isChecked=false
                tv_tips.visibility=View.VISIBLE
                ll_price.visibility=View.GONE
            }else{
                rb_free.isChecked=false
                rb_paid.isChecked=true
                tv_tips.visibility=View.GONE
                ll_price.visibility=View.VISIBLE
                et_price.setText(setBean!!.sellingprice.toString())
            }
            tv_commit.isEnabled=true
        }
        // Set from the launch type whether the request ends up as a create or a modify.
        commitQuestBean.schedulingtype=businesstype
        // For type 2000 the time and day-off rows and their dividers are hidden, so their click
        // handlers below cannot be reached.
        if(businesstype==2000){
            setToolbar("作品点评服务设置")
            rl_time.visibility=View.GONE
            rl_date.visibility=View.GONE
            line1.visibility=View.GONE
            line2.visibility=View.GONE
        }else{
            setToolbar("视频连线服务设置")
            rl_time.visibility=View.VISIBLE
            rl_date.visibility=View.VISIBLE
        }
        rv_workday.layoutManager=LinearLayoutManager(mContext)
        rv_workday.adapter=workdayAdapter
        mPresenter.workdayList(WorkDayListQuestbean(businesstype))
        // Asks for holidays from today's date through 31 December of the following year, built
        // from the current year plus one.
        mPresenter.weekdayList(WeekDayListQuestBean(businesstype,DateUtils.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd"),"${DateUtils.getCurrentYear() + 1}-12-31"))
        et_price.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Cap the entered price at 500
            override fun afterTextChanged(p0: Editable?) {
                // Empty text is skipped so clearing the field does not try to parse it. Typing 750
                // replaces the text with "500". That setText fires this callback again, and it
                // then sees 500 and stops.
                if (et_price.text.toString().length>0){
                    if (et_price.text.toString().toInt()>500){
                        et_price.setText("500")
                    }
                }
            }
        })
        rg_service.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                // The listener receives the id of the newly checked button; each branch shows the
                // tips for free or the price row for paid.
                when(p1){
                    R.id.rb_free->{
                        if (findViewById<RadioButton>(R.id.rb_free).isChecked){
                            tv_tips.visibility=View.VISIBLE
                            ll_price.visibility=View.GONE
                        }
                    }
                    R.id.rb_paid->{
                        if (findViewById<RadioButton>(R.id.rb_paid).isChecked){
                            tv_tips.visibility=View.GONE
                            ll_price.visibility=View.VISIBLE
                        }
                    }
                }
            }
        })
        setOnClickListener(tv_commit,rl_time,rl_date){
            // The free and paid checks are separate ifs, and the radio group leaves at most one
            // checked. A paid choice with a blank price only shows a toast and sends nothing. Free
            // uses devotetype 1000 and paid uses 1001 with the parsed price.
            when(this){
                tv_commit->{
                    if (rb_free.isChecked){
                        commitQuestBean.devotetype=1000
                        if (setBean!=null){
                            mPresenter.modify(commitQuestBean)
                        }else {
                            mPresenter.create(commitQuestBean)
                        }
                    }
                    if (rb_paid.isChecked){
                        if (et_price.text.toString().trim().isEmpty()){
                            toast("请输入价格")
                        }else{
                            commitQuestBean.devotetype=1001
                            commitQuestBean.sellingprice=et_price.text.toString().trim().toInt()
                            if (setBean!=null){
                                mPresenter.modify(commitQuestBean)
                            }else {
                                mPresenter.create(commitQuestBean)
                            }
                        }
                    }
                }
                rl_time->{
                    FaceSetTimeActivity.getInstance(mContext,businesstype)
                }
                rl_date->{
                    DayOffSetActivity.getInstance(mContext,businesstype)
                }
            }
        }
    }

    /**
     * On success it posts ServiceRefreshEvent so other subscribers can reload, then closes this
     * screen.
     */
    override fun create(bean: BaseBean) {
       toast("设置成功")
        EventBus.getDefault().post(ServiceRefreshEvent())
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setWorkDay(workDayEvent: WorkDayEvent){
       this.workDayListBean=workDayEvent.timeData
        workdayAdapter!!.setNewData(this.workDayListBean)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setHoliday(holidayEvent: HolidayEvent){
        this.dateList=holidayEvent.dateList
        // Stored from the event as delivered.
        holidayflag=holidayEvent.isFlag
        val sb=StringBuilder()
        for (i in 0 until this.dateList.size){
            if (i==this.dateList.size-1){
                sb.append(String.format("%s/%s/%s",dateList[i].year,dateList[i].month,dateList[i].day))
            }else{
                sb.append(String.format("%s/%s/%s、",dateList[i].year,dateList[i].month,dateList[i].day))
            }
        }
        tv_weekday.text=sb
    }

    /**
     * Each row's start and end timestamps become HH:mm text, with an empty second field. Rows are
     * appended to the current list rather than replacing it.
     */
    override fun workdayList(bean: WorkDayListBean) {
       bean.rows.forEach {
           workDayListBean.add(ServiceTimeSet(it.weektype,"",DateUtils.timeStamp2Date(it.starttime,"HH:mm"),DateUtils.timeStamp2Date(it.endtime,"HH:mm")))
       }
        workdayAdapter.setNewData(this.workDayListBean)
    }

    /**
     * Writes the same tv_weekday field as setHoliday using zero-padded yyyy/MM/dd, so whichever of
     * the two runs last decides the text.
     */
    override fun weekdayList(bean: WeekDayListBean) {
        val sb=StringBuilder()
        for (i in bean.rows.indices){
            if (i==bean.rows.size-1){
                sb.append(DateUtils.timeStamp2Date(bean.rows[i].holiday,"yyyy/MM/dd"))
            }else{
                sb.append(DateUtils.timeStamp2Date(bean.rows[i].holiday,"yyyy/MM/dd")+"、")
            }

        }
        tv_weekday.text=sb
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
    companion object{
        const val SERVICE_TYPE="type"
        const val SETBEAN="setBean"
        @JvmStatic
        fun getInstance(context: Context,type:Int,setBean: OnlineServiceSetBean?){
            val intent= Intent(context,OnlineServiceSetActivity::class.java)
            intent.putExtra(SERVICE_TYPE,type)
            intent.putExtra(SETBEAN,setBean as Serializable?)
            ActivityUtils.startActivity(intent)
        }
    }
}
