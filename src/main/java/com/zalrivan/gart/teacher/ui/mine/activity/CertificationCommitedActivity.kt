/*
 * Shows the professional qualification images already submitted, in a three-column grid. The
 * presenter is created in initView and asked for data, and its getData callback appends each
 * resource URL to upLoads. The adapter and the photo popup both read that same list, so a grid
 * position is also an index into the popup's images. Tapping an image or its child view opens the
 * popup at that position, and the commit button opens CertificationCommitActivity with 1.
 */
package com.zalrivan.gart.teacher.ui.mine.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.base.activity.BaseActivity
import com.zalrivan.gart.teacher.bean.RealNameResultBean
import com.zalrivan.gart.teacher.expand.setOnClickListener
import com.zalrivan.gart.teacher.ui.mine.adapter.CommunityUpLoadImgAdapter
import com.zalrivan.gart.teacher.ui.mine.contract.ICertificationCommitedContract
import com.zalrivan.gart.teacher.ui.mine.presenter.CertificationCommitedPresenter
import com.zalrivan.gart.teacher.weigets.pop.PhotoViewPop
import kotlinx.android.synthetic.main.activity_certification_commited.*

/**
 * 证书
 */
class CertificationCommitedActivity : BaseActivity<CertificationCommitedPresenter>(),ICertificationCommitedContract.View {

    lateinit var imgAdapter : CommunityUpLoadImgAdapter
    // Limit handed to the adapter as its maximum image count.
    val imgMaxCount: Int = 9
    private var photoViewPop: PhotoViewPop? = null

    override fun setLayout() = R.layout.activity_certification_commited
    var upLoads =ArrayList<String>()

    override fun initView() {
        setToolbar("专业资质")


        imgAdapter = CommunityUpLoadImgAdapter(imgMaxCount,upLoads)
        photoViewPop = PhotoViewPop(this)

        rv_img.adapter = imgAdapter
        rv_img.layoutManager = GridLayoutManager(mContext, 3)

        mPresenter = CertificationCommitedPresenter(this)
        mPresenter.getData()
        setOnClickListener(tv_commit) {
            if(this == tv_commit){
                CertificationCommitActivity.getInstance(mContext,1)
            }
        }
        imgAdapter.setOnItemClickListener { adapter, view, position ->
     // 点击的时图片
            photoViewPop?.setNewPotoDataAndshow(window.decorView,upLoads,position)
        }
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            //点击的 是查看图片
            photoViewPop?.setNewPotoDataAndshow(window.decorView,upLoads,position)
        }
    }

    /**
     * 专业证书
     */
    override fun getData(bean: RealNameResultBean) {
        // Appends rather than replaces, then hands the list to the adapter so the grid and the
        // popup see the same order.
        bean.list.forEach { item ->
            upLoads.add(item.resourceurl)
        }
        imgAdapter.setNewData(upLoads)
    }


}
