/*
 * Hosts the offline-training screen, a ViewPager with four list tabs and an indicator bound to it.
 * Tab i holds TrainingMainFragment(i), and titleList gives its title at the same index. Index 0
 * shows all courses, and 1 to 3 show the three course statuses.
 */
package com.zalrivan.gart.teacher.ui.home.training

import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.fragment.BaseFragment
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter
import com.zalrivan.gart.teacher.ui.home.contract.ITrainingMainContract
import com.zalrivan.gart.teacher.ui.home.presenter.TrainingMainPresenter
import com.zalrivan.gart.teacher.utils.JumpHelper

import kotlinx.android.synthetic.main.activity_training.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * @description (线下培训)
 */
class TrainingMainActivity : BaseActivity<TrainingMainPresenter>(), ITrainingMainContract.View{

    val titleList = arrayOf( "全部","待开课" ,"已开课" ,"已结课" )
    /**
     * The order here must match titleList, since the position is both the tab title and the status
     * type the fragment filters by.
     */
    var list: List<BaseFragment<*>> = listOf(
        TrainingMainFragment(0),
            TrainingMainFragment(1),
            TrainingMainFragment(2),
            TrainingMainFragment(3)
    )
    override fun setLayout(): Int {
        return R.layout.activity_training
    }

    override fun initView() {
        setToolbar("线下培训")

        val adapter = HomePageAdapter(supportFragmentManager,list)
        viewpager.adapter = adapter
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not reload their lists.
        viewpager.offscreenPageLimit = list.size
        JumpHelper.setIndicator(mContext, titleList, indicator, viewpager, 0)
        // Keeps the indicator's selection and the pager's scroll position in step, both ways.
        ViewPagerHelper.bind(indicator, viewpager)

    }


}
