/*
 * Adapts a fixed list of BaseItemBean items into a RecyclerView and picks a view-holder factory
 * from each item's type field. Factories are registered once at construction in a SparseArray
 * keyed by the ItemType constants. getItemViewType passes the item's type to onCreateViewHolder,
 * which builds the holder from the matching factory. onBindViewHolder then hands the item to the
 * holder's display, and onViewRecycled forwards recycling to the holder.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview.BaseItemBean
import com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview.BaseVH
import com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview.BaseVHFactory
import com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview.OnNormalVHFactory
import com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview.VHFactory

class FaceListAdapter(private val datas: List<BaseItemBean>) : RecyclerView.Adapter<BaseVH>() {
    object ItemType {

        const val ITEM_BASE = 1

        const val ITEM_ON_SALE = 2


    }

    private val TAG = "Adapter"
    /**
     * Maps view type to factory. Every item's type must be a key registered in init (1 or 2),
     * because onCreateViewHolder uses the lookup result directly.
     */
    private val vhs =
        SparseArray<VHFactory>()

    private val timerHandler = Handler(Looper.getMainLooper())


    var onItemDeleteClick: ((position: Int) -> Unit)? = null

    init {
        vhs.put(ItemType.ITEM_BASE, BaseVHFactory())
        vhs.put(ItemType.ITEM_ON_SALE, OnNormalVHFactory())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return vhs.get(viewType).createVH(parent.context, parent)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {

        holder.display(datas[position])
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onViewRecycled(holder: BaseVH) {
        holder.onRecycled()
    }

    /**
     * The item's own type is returned unchanged. For example, type 2 selects OnNormalVHFactory in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        //默认给ViewType
        return datas[position].type
    }

}
