/*
 * Shows two service schedules, rows with schedulingtype 3000 (home visit) and 3001 (in-store), and
 * lets the user edit each one or switch it on and off. initView registers with EventBus, creates
 * the presenter and asks it for the schedule list. The presenter answers through
 * queryFaceServiceList, which caches each row in homeBean or whereBean and fills that row's price
 * card. The pause buttons send a toggle request through the presenter. Its stopService callback
 * shows a toast and reloads the list, and so does any ServiceRefreshEvent, so the cached beans
 * always follow the last loaded list.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.FaceServiceListBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.contract.IFaceSetContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.FaceSetPresenter
import com.zalrivan.gart.teacher.utils.NumberUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述：场次设置
 *
 */
class FaceSetActivity : BaseActivity<FaceSetPresenter>(), IFaceSetContract.View {
    override fun setLayout(): Int {
        return R.layout.face_set_activity
    }

    /**
     * Row with schedulingtype 3000 from the last loaded list. It stays null until a list
     * containing such a row arrives, and the home edit and pause buttons read it.
     */
    var homeBean: FaceServiceListBean.RowsBean? = null

    /**
     * Row with schedulingtype 3001 from the last loaded list, read by the in-store edit and pause
     * buttons; null until such a row is loaded.
     */
    var whereBean: FaceServiceListBean.RowsBean? = null

    /**
     * Registration comes before the first query, and mPresenter is assigned before
     * queryFaceServiceList is called on it. A click handler that ran before the assignment would
     * have no presenter to call.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        mPresenter = FaceSetPresenter(this)
        mPresenter.queryFaceServiceList()

        // the lambda receiver is the clicked view
        setOnClickListener(
            findViewById<TextView>(R.id.tv_set_go_home),
            findViewById<TextView>(R.id.tv_set_go_where),
            findViewById<TextView>(R.id.tv_pause_go_home),
            findViewById<TextView>(R.id.tv_pause_go_where)
        ) {
            // The clicked view is compared with each looked-up view. findViewById returns the same
            // instance each time, so exactly one branch matches. The edit buttons pass the cached
            // bean, which may still be null if no list has loaded yet, along with the row's type
            // code.
            if (this == this@FaceSetActivity.findViewById<TextView>(R.id.tv_set_go_home)) {
                FaceGoHomeSetActivity.getInstance(
                    mContext,
                    1,
                    homeBean,
                    3000
                )
            } else if (this == this@FaceSetActivity.findViewById<TextView>(R.id.tv_set_go_where)) {
                // Same as the home edit button, but for the in-store row and type code 3001.
                FaceGoHomeSetActivity.getInstance(
                    mContext,
                    1,
                    whereBean,
                    3001
                )
            } else if (this == this@FaceSetActivity.findViewById<TextView>(R.id.tv_pause_go_where)) {
                // Nothing is sent until a 3001 row has been loaded. The requested status is the
                // opposite of the current one: valid "Y" requests "S", and any other value,
                // including null, requests "Y".
                if (whereBean != null) {
                    val status = if (whereBean?.valid != "Y") "Y" else "S"
                    mPresenter.stopService(
                        StopFaceServiceQuestBean(
                            whereBean?.schedulingid,
                            whereBean!!.schedulingtype,
                            status
                        )
                    )
                }
            } else if (this == this@FaceSetActivity.findViewById<TextView>(R.id.tv_pause_go_home)) {
                // Same toggle rule for the home row. For example, a row with valid "S" sends "Y",
                // and a row with valid "Y" sends "S".
                if (homeBean != null) {
                    val status = if (homeBean?.valid != "Y") "Y" else "S"
                    mPresenter.stopService(
                        StopFaceServiceQuestBean(
                            homeBean?.schedulingid,
                            homeBean!!.schedulingtype,
                            status
                        )
                    )
                }
            }
        }
    }

    /**
     * Rows with any type other than 3000 or 3001 are skipped. If one type appears twice, the later
     * row overwrites both the cached bean and the views. An empty list changes nothing, so earlier
     * beans and labels stay in place.
     */
    override fun queryFaceServiceList(bean: FaceServiceListBean) {
        if (bean.rows.size > 0) {
            bean.rows.forEach {
                if (it.schedulingtype == 3000) {//上门服务
                    homeBean = it
                    findViewById<TextView>(R.id.tv_pause_go_home).text =
                        if (it.valid == "Y") "关闭服务" else "开启服务"
                    // With no price entries the card is hidden, the tip is shown and the edit
                    // button reads "去设置". The pause button is hidden as well, so the row cannot be
                    // toggled before it has prices.
                    if (null == it.schedulingpriceDTOs || it.schedulingpriceDTOs.size == 0) {
                        findViewById<LinearLayout>(R.id.ll_service_home).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_tips1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_set_go_home).text = "去设置"
                        findViewById<TextView>(R.id.tv_pause_go_home).visibility = View.GONE
                    } else {
                        // Exactly one entry fills only the first slot. The second slot is set
                        // INVISIBLE rather than GONE, so it keeps its space in the layout.
                        if (it.schedulingpriceDTOs.size == 1) {
                            findViewById<LinearLayout>(R.id.ll_service_home).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips1).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_set_go_home).text = "服务调整"
                            findViewById<TextView>(R.id.tv_pause_go_home).visibility =
                                View.VISIBLE
                            // devotetype 1000 marks the service as free and any other value as
                            // paid. For example, schedulingvalue 30 gives "30分钟 · 免费" when free.
                            // When paid it gives "30分钟 · ¥" followed by
                            // NumberUtils.setMoney(sellingprice).
                            if (it.devotetype == 1000) {
                                findViewById<TextView>(R.id.tv_service_type1).text = "公益服务"
                                findViewById<TextView>(R.id.tv_home_price1).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[0].schedulingvalue
                                )
                            } else {
                                findViewById<TextView>(R.id.tv_service_type1).text = "付费服务"

                                findViewById<TextView>(R.id.tv_home_price1).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[0].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[0].sellingprice)
                                )
                            }
                            findViewById<LinearLayout>(R.id.ll_home1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_home2).visibility = View.INVISIBLE
                        } else {//场次超过1个
                            // Two or more entries fill both slots from indices 0 and 1. Any
                            // entries after the second are not shown.
                            findViewById<LinearLayout>(R.id.ll_service_home).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_set_go_home).text = "服务调整"
                            findViewById<TextView>(R.id.tv_pause_go_home).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips1).visibility = View.GONE
                            // The check is written negated here, but it gives the same result as
                            // the single-entry branch: only devotetype 1000 is shown as free.
                            if (it.devotetype != 1000) {
                                findViewById<TextView>(R.id.tv_service_type1).text = "付费服务"
                                findViewById<TextView>(R.id.tv_home_price1).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[0].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[0].sellingprice)
                                )
                                findViewById<TextView>(R.id.tv_home_price2).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[1].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[1].sellingprice)
                                )
                            } else {
                                findViewById<TextView>(R.id.tv_service_type1).text = "公益服务"
                                findViewById<TextView>(R.id.tv_home_price1).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[0].schedulingvalue
                                )
                                findViewById<TextView>(R.id.tv_home_price2).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[1].schedulingvalue
                                )
                            }
                            findViewById<LinearLayout>(R.id.ll_home1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_home2).visibility = View.VISIBLE
                        }
                    }

                } else if (it.schedulingtype == 3001) {//到店服务

                    // The in-store branch repeats the home branch step for step, using the where
                    // views, tv_service_type2 and tv_tips2.
                    whereBean = it
                    findViewById<TextView>(R.id.tv_pause_go_where).text =
                        if (it.valid == "Y") "关闭服务" else "开启服务"
                    // With no price entries the in-store card is hidden, tv_tips2 is shown and the
                    // in-store pause button is hidden.
                    if (null == it.schedulingpriceDTOs || it.schedulingpriceDTOs.size == 0) {
                        findViewById<LinearLayout>(R.id.ll_service_where).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_tips2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_set_go_where).text = "去设置"
                        findViewById<TextView>(R.id.tv_pause_go_where).visibility = View.GONE
                    } else {
                        // A single in-store entry shows one slot and keeps the second slot's space
                        // with INVISIBLE.
                        if (it.schedulingpriceDTOs.size == 1) {
                            findViewById<LinearLayout>(R.id.ll_service_where).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_set_go_where).text = "服务调整"
                            findViewById<TextView>(R.id.tv_pause_go_where).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips2).visibility = View.GONE
                            // The free/paid choice and the text formats are the same as for the
                            // home row.
                            if (it.devotetype == 1000) {//公益
                                findViewById<TextView>(R.id.tv_service_type2).text = "公益服务"
                                findViewById<TextView>(R.id.tv_where_price1).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[0].schedulingvalue
                                )
                            } else {
                                findViewById<TextView>(R.id.tv_service_type2).text = "付费服务"
                                findViewById<TextView>(R.id.tv_where_price1).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[0].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[0].sellingprice)
                                )
                            }
                            findViewById<LinearLayout>(R.id.ll_where1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_where2).visibility = View.INVISIBLE
                        } else {//场次超过1个
                            // Two or more in-store entries fill both slots from indices 0 and 1.
                            // Any extra entries are ignored.
                            findViewById<LinearLayout>(R.id.ll_service_where).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_set_go_where).text = "服务调整"
                            findViewById<TextView>(R.id.tv_pause_go_where).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips2).visibility = View.GONE
                            if (it.devotetype != 1000) {
                                findViewById<TextView>(R.id.tv_service_type2).text = "付费服务"
                                findViewById<TextView>(R.id.tv_where_price1).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[0].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[0].sellingprice)
                                )
                                findViewById<TextView>(R.id.tv_where_price2).text = String.format(
                                    "%s分钟 · ¥%s",
                                    it.schedulingpriceDTOs[1].schedulingvalue,
                                    NumberUtils.setMoney(it.schedulingpriceDTOs[1].sellingprice)
                                )
                            } else {
                                findViewById<TextView>(R.id.tv_service_type2).text = "公益服务"
                                findViewById<TextView>(R.id.tv_where_price1).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[0].schedulingvalue
                                )
                                findViewById<TextView>(R.id.tv_where_price2).text = String.format(
                                    "%s分钟 · 免费",
                                    it.schedulingpriceDTOs[1].schedulingvalue
                                )
                            }
                            findViewById<LinearLayout>(R.id.ll_where1).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_where2).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * The toast follows the status returned in the response, not the one requested: "S" reports
     * the service closed and any other value reports it opened. Reloading afterwards refreshes the
     * pause labels and the cached beans, so the next click toggles from the new state.
     */
    override fun stopService(bean: StopServiceBean) {
        if (bean.valid == "S")
            toast("服务关闭")
        else
            toast("服务开启")
        mPresenter.queryFaceServiceList()
    }

    /**
     * Delivered on the main thread because the reload ends in view updates. Any poster of
     * ServiceRefreshEvent can force this screen to fetch the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: ServiceRefreshEvent) {
        mPresenter.queryFaceServiceList()
    }

    /**
     * Pairs with the register call in initView. Without it, EventBus would keep the destroyed
     * activity and keep sending refresh events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
