/*
 * Loads this screen's two scheduling entries, with types 2000 and 2001, from the presenter, opens
 * OnlineServiceSetActivity to edit either one, and switches each entry's service on or off.
 * homeBean and whereBean hold the last loaded entries, and the click handlers read them. Every
 * toggle, and every ServiceRefreshEvent posted on the EventBus, starts a fresh query that redraws
 * the views.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.view.View
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.OnlineServiceSetBean
import com.zalrivan.gart.teacher.bean.StopFaceServiceQuestBean
import com.zalrivan.gart.teacher.bean.StopServiceBean
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.face.contract.IOnlineSetContract
import com.zalrivan.gart.teacher.ui.home.face.presenter.OnLineSetPresenter
import kotlinx.android.synthetic.main.online_set_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineSetActivity : BaseActivity<OnLineSetPresenter>(), IOnlineSetContract.View {
    override fun initView() {
        // Registration here pairs with the unregister in onDestroy, so refresh receives
        // ServiceRefreshEvent only while this screen exists.
        EventBus.getDefault().register(this)
        mPresenter = OnLineSetPresenter(this)
        mPresenter.queryFaceServiceList()
        setOnClickListener(
            tv_set_go_home, tv_set_go_where, tv_pause_go_home, tv_pause_go_where
        ) {
            when (it) {
                // Before the first query result arrives, homeBean is still null, so the edit
                // screen may receive null along with the type code.
                tv_set_go_home -> OnlineServiceSetActivity.getInstance(mContext, 2000, homeBean)
                tv_set_go_where -> OnlineServiceSetActivity.getInstance(mContext, 2001, whereBean)
                // The null check means a click before an entry has loaded sends nothing. The
                // requested state flips the current one: valid "Y" sends "S", and any other value
                // sends "Y".
                tv_pause_go_where -> if (whereBean != null) mPresenter.stopService(
                    StopFaceServiceQuestBean(
                        whereBean?.schedulingid,
                        whereBean!!.schedulingtype,
                        if (whereBean?.valid == "Y") "S" else "Y"
                    )
                )
                tv_pause_go_home -> if (homeBean != null) mPresenter.stopService(
                    StopFaceServiceQuestBean(
                        homeBean?.schedulingid,
                        homeBean!!.schedulingtype,
                        if (homeBean?.valid == "Y") "S" else "Y"
                    )
                )
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.online_set_activity
    }

    /**
     * Each field holds the last entry seen for its scheduling type and is never cleared, so an
     * entry missing from a later result keeps its old bean and views.
     */
    var homeBean: OnlineServiceSetBean? = null
    var whereBean: OnlineServiceSetBean? = null

    override fun queryFaceServiceList(bean: List<OnlineServiceSetBean>) {
        // An empty list leaves every view as it was.
        if (bean.isNotEmpty()) {
            bean.run {
                // Each entry is checked against both types. If two entries share a type, the later
                // one overwrites the earlier bean and labels.
                forEach {
                    if (it.schedulingtype == 2000) {
                        homeBean = it
                        tv_set_go_home.text = "服务调整"
                        tv_pause_go_home.visibility = View.VISIBLE
                        if (it.valid == "Y") {
                            tv_pause_go_home.text = "关闭服务"
                        } else {
                            tv_pause_go_home.text = "开启服务"
                        }
                        ll_service_home.visibility = View.VISIBLE
                        tv_tips1.visibility = View.GONE
                        // devotetype 1000 gets the fixed label. Any other value formats
                        // sellingprice into the priced label through %s.
                        if (it.devotetype == 1000) {
                            tv_service_type1.text = "公益服务"
                        } else {
                            tv_service_type1.text = String.format("付费服务 - %s元/次", it.sellingprice)
                        }
                    }
                    if (it.schedulingtype == 2001) {
                        whereBean = it
                        tv_set_go_where.text = "服务调整"
                        tv_pause_go_where.visibility = View.VISIBLE
                        if (it.valid == "Y") {
                            tv_pause_go_where.text = "关闭服务"
                        } else {
                            tv_pause_go_where.text = "开启服务"
                        }
                        ll_service_where.visibility = View.VISIBLE
                        tv_tips2.visibility = View.GONE
                        if (it.devotetype == 1000) {
                            tv_service_type2.text = "公益服务"
                        } else {
                            tv_service_type2.text = String.format("付费服务 - %s元/次", it.sellingprice)
                        }
                    }
                }
            }
        }
    }

    /**
     * The toast is chosen from the returned valid value. The list is then queried again so the
     * button labels match the new state.
     */
    override fun stopService(bean: StopServiceBean) {
        if (bean.valid == "S") toast("服务关闭") else toast("服务开启")
        mPresenter.queryFaceServiceList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: ServiceRefreshEvent) {
        mPresenter.queryFaceServiceList()
    }

    /**
     * Unregistering keeps EventBus from holding a reference to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
