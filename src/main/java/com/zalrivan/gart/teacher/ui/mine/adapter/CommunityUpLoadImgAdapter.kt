package com.zalrivan.gart.teacher.ui.mine.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivan.gart.teacher.R
import com.zalrivan.gart.teacher.utils.ConerTranfomerUtils

/**
 * Grid of picked image paths in which a placeholder entry, TAG, renders as the upload button.
 * addSource inserts before the last entry and trims the list to maxCount. removeSource puts the
 * placeholder back once there is room, and sourceData strips it before handing the list out.
 * selectCount tracks the remaining slots.
 */
class CommunityUpLoadImgAdapter(
  var maxCount: Int,
  private var mData: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_uploadimg_community) {

    /**
     * Starts at maxCount whatever mData already holds.
     */
    private var selectCount: Int = maxCount
    fun setData(
        newData: MutableList<String>,
      newMaxCount: Int
    ) {
        // No notify call is made here, so the caller must refresh the grid.
        mData = newData
        maxCount = newMaxCount
        selectCount = newMaxCount
    }

    override fun convert(
      helper: BaseViewHolder,
      item: String?
    ) {
        val upLayout =
            helper.getView<RelativeLayout>(R.id.rl_upload)
        val uploadedLayout =
            helper.getView<RelativeLayout>(R.id.rl_showimg)
        val imgView =
            helper.getView<AppCompatImageView>(R.id.iv_uploadimg)

        // This uses equality, so any item equal to "up" renders as the button, while removeSource
        // and sourceData match TAG by identity.
        if (item == TAG) {
            upLayout.visibility = View.VISIBLE
            uploadedLayout.visibility = View.GONE
            helper.addOnClickListener(R.id.rl_upload)
        } else {
            upLayout.visibility = View.GONE
            uploadedLayout.visibility = View.VISIBLE
            Glide.with(mContext).load(item).apply(
                ConerTranfomerUtils.getAllCorners(
                    5f
                )
            ).into(imgView)
            helper.addOnClickListener(R.id.rl_showimg)
        }
    }

    fun addSource(path: String): Int {
        // mData must be non-empty, or the insert at size - 1 throws. Example with maxCount 3: [a,
        // TAG] plus b gives [a, b, TAG], size 3, kept; adding c gives [a, b, c, TAG], size 4 > 3,
        // so the last entry goes and [a, b, c] has no button.
        selectCount--
        mData.add(mData.size - 1, path)
        if (mData.size > maxCount) {
            mData.removeAt(mData.size - 1)
        }
      notifyDataSetChanged()
        return selectCount
    }

    /**
     * TAG is matched by identity, so only that instance counts as the button. Removing the only
     * item leaves an empty list, which gets TAG back.
     */
    fun removeSource(index: Int): Int {
        // Example with maxCount 3: removing index 0 from [a, b, c] leaves [b, c]; size 2 < 3 and
        // the last entry is not TAG, so the list becomes [b, c, TAG].
        mData.removeAt(index)
        selectCount++
        // put the upload placeholder back once there is room again
        if (mData.size < maxCount && (mData.isEmpty() || TAG !== mData[mData.size - 1])) {
            mData.add(TAG)
        }
        notifyItemRemoved(index)
        notifyDataSetChanged()
        return selectCount
    }


    val sourceData: List<String>
        get() {
            if (mData.isNotEmpty() && TAG === mData[mData.size - 1]) {
                mData.removeAt(mData.size - 1)
            }
            return mData
        }

    companion object {
        // placeholder item that shows the upload button
        val TAG = "up"
    }

}
