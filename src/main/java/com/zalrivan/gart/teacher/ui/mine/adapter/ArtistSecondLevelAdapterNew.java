/*
 * Multi-select form of the chip list: a row is styled as selected when its classcodename equals
 * any string in strList, and plain otherwise. setStrList swaps in a new selection and redraws
 * every row, which is how the caller updates the highlight.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.AllTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ArtistSecondLevelAdapterNew extends BaseQuickAdapter<AllTypeBean.ClasscodesBean, BaseViewHolder> {

    /**
     * Starts empty, so every row renders plain until setStrList is called. The list is held by
     * reference, so later changes the caller makes to it show only after the next redraw.
     */
    private List<String> strList = new ArrayList<>();

    public ArtistSecondLevelAdapterNew(){
        super(R.layout.adapter_artistsecondlevel);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTypeBean.ClasscodesBean item) {

        AppCompatTextView tvName = helper.getView(R.id.tv_name);

        if(strList.size() > 0){

            boolean boo = false;

            // The loop keeps scanning after a match; for example, strList ["A","B"] marks both
            // rows A and B as selected.
            for(String str : strList){
                if(str.equals(item.getClasscodename())){
                    boo = true;
                }
            }

            if(boo) {
                tvName.setBackgroundResource(R.drawable.home_btn_sel_bg);
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                helper.setText(R.id.tv_name, item.getClasscodename());

            } else {

                tvName.setBackgroundResource(R.drawable.time_item_bg);
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.home_like));
                helper.setText(R.id.tv_name, item.getClasscodename());

            }

        }else{

            tvName.setBackgroundResource(R.drawable.time_item_bg);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.home_like));
            helper.setText(R.id.tv_name, item.getClasscodename());

        }
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
        notifyDataSetChanged();
    }
}
