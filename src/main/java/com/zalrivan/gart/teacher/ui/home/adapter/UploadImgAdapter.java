/*
 * Drives an image grid in which the entry TAG marks the upload tile, kept as the last element. The
 * constructor gives the same list to the base adapter and keeps it in datas, so addSource,
 * removeSource and getSourceData change the displayed rows in place. selectCount counts remaining
 * picks: it starts at maxCount, each call returns it, and the caller's list must already end in
 * TAG for inserts to land before the tile.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.ConerTranfomerUtils;

import java.util.Iterator;
import java.util.List;

public class UploadImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Remaining picks: it starts at maxCount, drops by one per added image and rises by one per
     * removal.
     */
    private int selectCount;
    private List<String> datas;
    private int maxCount;

    /**
     * Rows equal to this string show the upload tile and register a click on rl_upload; every
     * other row is treated as an image path.
     */
    public static final String TAG = "up";

    /**
     * Replaces the list these methods edit and resets both counters; it does not call setNewData
     * or notify the view.
     */
    public void setData(List<String> source, int maxCount) {
        this.datas = source;
        this.maxCount = maxCount;
        this.selectCount = maxCount;
    }

    public UploadImgAdapter(List<String> source, int maxCount) {
        super(R.layout.adapter_uploadimg, source);
        this.datas = source;
        this.maxCount = maxCount;
        this.selectCount = maxCount;
    }


    @Override
    protected void convert(BaseViewHolder helper, String info) {
        RelativeLayout upload = helper.getView(R.id.rl_upload);
        RelativeLayout show = helper.getView(R.id.rl_showimg);
        AppCompatImageView image = helper.getView(R.id.iv_uploadimg);

        // Uses TAG.equals(info), so a null row falls to the image branch rather than throwing
        // here.
        if (TAG.equals(info)) {
            upload.setVisibility(View.VISIBLE);
            show.setVisibility(View.GONE);

            helper.addOnClickListener(R.id.rl_upload);
        } else {
            upload.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);

            helper.addOnClickListener(R.id.ll_delete);

            Glide.with(mContext)
                    .load(info)
                    .apply(ConerTranfomerUtils.getAllCorners(5))
                    .into(image);
        }
    }

    /**
     * Inserts before the last element, the tile, so the tile stays last. With maxCount 3 and [a,
     * up], adding b gives [a, b, up]; adding c gives [a, b, c, up], size 4, so the tile is
     * dropped, leaving [a, b, c]. The list must not be empty, or index -1 throws.
     */
    public int addSource(String data) {
        selectCount--;
        datas.add(datas.size()-1, data);
        if (datas.size() > maxCount){
            datas.remove(datas.size()-1);
        }
        notifyDataSetChanged();
        return selectCount;
    }

    /**
     * The old list is cleared before the reference is replaced, so anyone still holding it sees it
     * emptied. The grid shows the new list from then on.
     */
    public void clearDate(List<String> listsp){
        datas.clear();
        datas = listsp;
        setNewData(listsp);
    }

    /**
     * A null or empty list changes nothing and returns selectCount unchanged. Otherwise each image
     * goes in before the last element, and afterwards at most one trailing element is dropped when
     * the size exceeds maxCount.
     */
    public int addSource(List<String> data) {
        if (data != null&&!data.isEmpty()) {
            selectCount -= data.size();
            Iterator<String> it = data.iterator();
            while (it.hasNext()) {
                datas.add(datas.size()-1, it.next());
            }
            if (datas.size() > maxCount){
                datas.remove(datas.size()-1);
            }
            notifyDataSetChanged();
        }
        return selectCount;
    }

    /**
     * Example with maxCount 3: removing position 1 from [a, b, c] leaves [a, c], size 2, and its
     * last entry isn't TAG, so the tile comes back as [a, c, up]. The TAG check stops a second
     * tile being added.
     */
    public int removeSource(int position) {
        datas.remove(position);
        selectCount++;
        notifyItemRemoved(position);
        if (datas.size() < maxCount) {
            if (datas.isEmpty() || !datas.get(datas.size() - 1).equals(TAG)){
                datas.add(TAG);
                notifyItemInserted(datas.size() - 1);
            }
        }
        // Rebinds from the removed position onward, so later rows pick up their shifted positions
        // for child clicks.
        notifyItemRangeChanged(position, datas.size());
        return selectCount;
    }

    public List<String> getSourceData() {
        // Removes the trailing tile from the shared list itself, so after this call the grid's
        // list no longer ends in TAG.
        if (!datas.isEmpty() && datas.size() <= maxCount && TAG.equals(datas.get(datas.size()-1))) {
            datas.remove(datas.size()-1);
        }
        return datas;
    }
}
