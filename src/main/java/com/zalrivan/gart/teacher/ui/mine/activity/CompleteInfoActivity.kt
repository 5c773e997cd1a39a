/*
 * Lets the user fill in or edit a profile made of two free-text fields and a list of chosen
 * specialties, then sends it through CompleteInfoPresenter. The TYPE launch extra picks the mode:
 * with 0 the form starts empty and is committed, with 1 the presenter first loads saved data,
 * which comes back through getData(bean), and the form is sent as a modification. mStrList is the
 * shared selection; it is filled from loaded data or from a ClassifyEvent posted on EventBus, and
 * read on submit. Every change to either field or to the selection re-runs checkBtn, so the submit
 * button follows whether the form is complete.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.base.bean.BaseBean
import com.zalrivan.gart.teacher.bean.CompleteInfoCommitQuestBean
import com.zalrivan.gart.teacher.bean.PersonMaterialBean
import com.zalrivan.gart.teacher.event.ClassifyEvent
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.contract.ICompleteInfoContract
import com.zalrivan.gart.teacher.ui.mine.presenter.CompleteInfoPresenter
import kotlinx.android.synthetic.main.activity_complete_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompleteInfoActivity : BaseActivity<CompleteInfoPresenter>(), ICompleteInfoContract.View {

    var type = 0//0是第一次填写,1是修改
    var dataBean: PersonMaterialBean? = null
    /**
     * Chosen specialty values, replaced by refreshList, rebuilt in place by getData and handed by
     * reference to the submit bean.
     */
    var mStrList = mutableListOf<String>()

    companion object {
        const val TYPE = "type"

        @JvmStatic
        fun getInstance(context: Context, type: Int) {
            val intent = Intent(context, CompleteInfoActivity::class.java)
            intent.putExtra(TYPE, type)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: ClassifyEvent) {
        mStrList.clear()
        // After this, mStrList is the same list object the event carries.
        mStrList = event.strList
        val sb = StringBuilder()
        // Joins values with 、 between items and none after the last, so [A, B, C] gives A、B、C and
        // an empty list gives empty text.
        for (i in mStrList.indices) {
            if (i == mStrList.size - 1) {
                sb.append(mStrList[i])
            } else {
                sb.append(mStrList[i] + "、")
            }
        }
        tv_interest.text = sb
        checkBtn()
    }


    override fun initView() {
        // Registered here and unregistered in onDestroy, so refreshList only receives events while
        // the activity exists.
        EventBus.getDefault().register(this)
        mPresenter = CompleteInfoPresenter(this)
        type = getIntentInt(TYPE)
        setToolbar("完善资料")
        // Only edit mode fetches existing data; a first fill starts with empty fields.
        if (type == 1) {
            mPresenter.getData()
        }
        setOnClickListener(tv_commit, ll_interest) {
            // Inside this block, this is the view that was clicked.
            when (this) {
                ll_interest -> {
                    //专业数据
                    AllClassifyActivity.getInstance(mContext, mStrList as ArrayList<String>)
                }
                tv_commit -> {
                    val bean = CompleteInfoCommitQuestBean()
                    // The bean holds the same list object, not a copy.
                    bean.professionals = mStrList
                    bean.profile = et1.text.toString().trim()
                    bean.specialty = et2.text.toString().trim()
                    // The request is chosen by the launch mode: 0 sends a new record, any other
                    // value sends a modification.
                    if (type == 0) {//提交数据

                        mPresenter.commit(bean)
                    } else {//修改数据
                        mPresenter.modify(bean)
                    }
                }
            }
        }

        et1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the trimmed length out of 500, so " ab " shows 2/500.
                tv_count1.text = String.format("%s/500", et1.text.toString().trim().length)
                checkBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        et2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_count2.text = String.format("%s/500", et2.text.toString().trim().length)
                checkBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Presenter callback in edit mode: fills both fields, their counters and the specialty text
     * from the saved data.
     */
    override fun getData(bean: PersonMaterialBean) {
        dataBean = bean
        et1.setText(bean.profile)
        tv_count1.text = String.format("%s/500", bean.profile.length)
        et2.setText(bean.specialty)
        tv_count2.text = String.format("%s/500", bean.specialty.length)
        //专业数据
        val sb = StringBuilder()
        mStrList.clear()
        // Each saved item adds its mvalue to the selection and to the joined text, using the same
        // 、 rule as refreshList.
        for (i in bean.list.indices) {
            mStrList.add(bean.list[i].mvalue)
            if (i == bean.list.size - 1) {
                sb.append(bean.list[i].mvalue)
            } else {
                sb.append(bean.list[i].mvalue + "、")
            }
        }
        tv_interest.text = sb
        checkBtn()
    }

    /**
     * Success callback: shows a confirmation toast and closes the screen.
     */
    override fun commit(bean: BaseBean) {
        toast("保存成功")
        finish()
    }


    /**
     * Enables commit only when a specialty is chosen and both trimmed text fields are non-empty.
     */
    fun checkBtn() {
        if (mStrList.size == 0) {
            tv_commit.isEnabled = false
            return
        }
        if (et1.text.toString().trim().isEmpty()) {
            tv_commit.isEnabled = false
            return
        }
        if (et2.text.toString().trim().isEmpty()) {
            tv_commit.isEnabled = false
            return
        }
        tv_commit.isEnabled = true
    }

    override fun setLayout(): Int {
        return R.layout.activity_complete_info
    }

}
