/*
 * Shows one complaint in detail: the rated comment it targets, the complaint text, attached images
 * and its processing status. getInstance starts the screen with a record id and a status flag.
 * initView reads both and asks the presenter for either getDetails or getDetailsNew. The
 * getDetails callback fills the views, stores the bean for the commit button and loads the image
 * grid. Tapping an image opens PhotoViewPop over all the images, starting at the tapped one.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.ComlainDetailsNewQuestBean
import com.zalrivan.gart.teacher.bean.ComlainDetailsQuestBean
import com.zalrivan.gart.teacher.bean.ComplainDetailsBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.home.activity.EvaluationAppealActivity
import com.zalrivan.gart.teacher.ui.mine.contract.ComplainDetailsContract
import com.zalrivan.gart.teacher.ui.mine.presenter.ComplainDetailsPresenter
import com.zalrivan.gart.teacher.utils.ConerTranfomerUtils
import com.zalrivan.gart.teacher.utils.ImageSizeUtils
import com.zalrivan.gart.teacher.weigets.pop.PhotoViewPop
import kotlinx.android.synthetic.main.activity_complain_details.*

/**
 *描述  申诉详情
 */
class ComplainDetailsActivity : BaseActivity<ComplainDetailsPresenter>(), ComplainDetailsContract.View {
    // Set from the intent in initView and sent as the id in either detail request.
    var businessId: String = ""
    var status: Int = 0
    // Stays null until getDetails arrives, and the commit click handler checks it before opening
    // the appeal screen.
    var detailsBean: ComplainDetailsBean? = null
    private var photoViewPop: PhotoViewPop? = null

    companion object {
        const val ID = "id"
        const val STATUS = "status"

        @JvmStatic
        fun getInstance(context: Context, id: String,status : Int) {
            val intent = Intent(context, ComplainDetailsActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(STATUS, status)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayout() = R.layout.activity_complain_details


    override fun initView() {
        businessId = getIntentString(ID)
        // A status of 0 selects the getDetails request. Any other value selects getDetailsNew.
        status = getIntentInt(STATUS)
        setToolbar("申诉详情")
        photoViewPop = PhotoViewPop(this)
        // The adapter is created before any request is sent, so quickAdapter exists when
        // getDetails calls setNewData.
        setQuickAdapter()
        mPresenter = ComplainDetailsPresenter(this)
        if(status == 0){
            mPresenter.getDetails(ComlainDetailsQuestBean(businessId))
        }else{
            mPresenter.getDetailsNew(ComlainDetailsNewQuestBean(businessId))
        }


        setOnClickListener(tv_commit) {
            // Before detailsBean is loaded, a tap does nothing.
            if (this == tv_commit&&detailsBean != null) {
                detailsBean?.let { it ->
                    EvaluationAppealActivity.
                    startActivity(mContext,
                        it.commentid,it.nickname, it.headerimg, "" + it.createdtimestamp.toString(),
                        it.content,it.star.toFloat())
                }

            }
        }
    }


    private var quickAdapter: BaseQuickAdapter<ComplainDetailsBean.ComplaintsourcesBean, BaseViewHolder>? = null
    private fun setQuickAdapter() {
        // The size is computed once, and this same LayoutParams instance is assigned to every
        // image cell.
        val layoutParams =
            ImageSizeUtils.getComplainIvSize(mContext)
        // Three images are shown per row.
        rv_details.layoutManager = GridLayoutManager(mContext, 3)
        quickAdapter =
            object : BaseQuickAdapter<ComplainDetailsBean.ComplaintsourcesBean, BaseViewHolder>(R.layout.item_list_image_complain) {
                override fun convert(helper: BaseViewHolder, item: ComplainDetailsBean.ComplaintsourcesBean?) {
                    val iv = helper.getView<AppCompatImageView>(R.id.image)
                    Glide.with(mContext).load(item?.sourceurl)
                        .apply(ConerTranfomerUtils.getAllCorners(5F))
                        .into(iv)
                    iv.layoutParams = layoutParams
                }
            }


        rv_details.adapter = quickAdapter
        // Collects every image URL in adapter order, so the clicked position points to the same
        // image inside the popup.
        quickAdapter?.setOnItemClickListener { adapter, view, position ->
            val photoList = ArrayList<String>()
            for (i: Int in 0 until quickAdapter!!.itemCount) {
                val item = quickAdapter?.getItem(i)
                photoList.add(item!!.sourceurl)
            }
            photoViewPop?.setNewPotoDataAndshow(window.decorView, photoList, position)
        }
    }

    override fun getDetails(bean: ComplainDetailsBean) {
        detailsBean = bean
        quickAdapter?.setNewData(bean.complaintsources)
        // The commit button is hidden first and is shown again only in the 4003 branch. As a
        // result, only a failed complaint offers a new appeal.
        tv_commit.visibility = View.GONE
        tv_name.text = String.format("对学员:%s的评价发起申诉", bean.nickname)
        courses_bar.setStarMark(bean.star.toFloat())
        tv_score.text = bean.star.toString()
        tv_content1.text = bean.content
        tv_content2.text = bean.complaintdto.description
        // 4000 and 4001 share the red clock icon and the first tip. For example, 4002 shows the
        // success icon with tip 2. A status code outside 4000 to 4003 leaves the status text, icon
        // and tip as the layout defines them.
        when (bean.complaintdto.status) {
            4000 -> {
                tv_status.text = "待处理"
                iv_status.setImageDrawable(getResouceDrawable(R.drawable.icon_clock_red))
                tv_tips.text = getResouceString(R.string.complain_tips1)
            }
            4001 -> {
                tv_status.text = "处理中"
                iv_status.setImageDrawable(getResouceDrawable(R.drawable.icon_clock_red))
                tv_tips.text = getResouceString(R.string.complain_tips1)
            }
            4002 -> {
                tv_status.text = "申诉成功"
                iv_status.setImageDrawable(getResouceDrawable(R.drawable.ic_mine_success))
                tv_tips.text = getResouceString(R.string.complain_tips2)
            }
            4003 -> {
                tv_status.text = "申诉失败"
                tv_commit.visibility = View.VISIBLE
                iv_status.setImageDrawable(getResouceDrawable(R.drawable.ic_mine_fail))
                tv_tips.text = getResouceString(R.string.complain_tips3)
            }
        }
    }

}
