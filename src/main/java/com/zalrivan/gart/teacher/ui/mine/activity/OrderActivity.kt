/*
 * Shows the teacher's order screen: a four-tab pager of order lists above three summary figures
 * loaded by a presenter. initView builds the toolbar and pager first, then creates the presenter
 * and asks it for data. The result comes back through getOrderData, which fills the summary views.
 * Every tab is the same fragment class, each built with a different numeric argument.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.bean.OrderInfoBean
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.IOrderContract
import com.zalrivan.gart.teacher.ui.mine.fragment.OnLineCourseOrderFragment
import com.zalrivan.gart.teacher.ui.mine.presenter.OrderPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper
import com.zalrivan.gart.teacher.utils.NumberUtils

import kotlinx.android.synthetic.main.activity_order.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

class OrderActivity: BaseActivity<OrderPresenter>(), IOrderContract.View {
    override fun initView() {
        setToolbar("我的订单")
        setIndicator()
        // The presenter must be assigned here, before getOrderData is called on the next line.
        mPresenter = OrderPresenter(this)
        mPresenter.getOrderData()
    }

    private lateinit var title: Array<String>
    private var list: MutableList<BaseFragment<*>> = mutableListOf()
    private fun setIndicator() {
        // Titles are matched to fragments by position, so tab i's label belongs to the fragment
        // added i-th below.
        title = arrayOf("线上课程", "线下培训", "线上点评","1V1面授")
        // This replaces the field's initial empty list, so calling setIndicator again starts from
        // a fresh list.
        list = mutableListOf()
        list.add(OnLineCourseOrderFragment(1000))
        list.add(OnLineCourseOrderFragment(1060))
        list.add(OnLineCourseOrderFragment(1002))
        list.add(OnLineCourseOrderFragment(3000))
        val adapter = HomePageAdapter(supportFragmentManager, list);
        viewpager.adapter = adapter
        // The limit equals the page count, so the pager keeps all four fragments alive instead of
        // recreating them when switching tabs.
        viewpager.offscreenPageLimit = list.size
        JumpHelper.setIndicator(mContext, title, indicator, viewpager, 0)
        ViewPagerHelper.bind(indicator, viewpager)
    }

    override fun getOrderData(bean: OrderInfoBean) {
        tv_num_2.text = bean.turnoverCount.toString()
        tv_num_1.text = bean.total.toString()
        // The two counts are shown as raw numbers, while the price sum goes through
        // NumberUtils.setMoney.
        tv_num_3.text = NumberUtils.setMoney(bean.priceSum)
    }

    override fun setLayout(): Int {
        return R.layout.activity_order
    }

}
