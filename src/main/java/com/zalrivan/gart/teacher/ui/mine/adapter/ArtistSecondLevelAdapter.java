/*
 * Renders AllTypeBean.ClasscodesBean names as chips, styled according to the constructor used.
 * With type 2, set by the int constructor, only the text is set and the layout's own styling
 * applies. Otherwise the row whose name equals str gets the selected drawable and red text. Every
 * other row gets the plain style, and so does every row when str is empty.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;

public class ArtistSecondLevelAdapter extends BaseQuickAdapter<AllTypeBean.ClasscodesBean, BaseViewHolder> {

    private String str;
    /**
     * Stays 0 unless the int constructor sets it; only the value 2 changes behaviour in convert.
     */
    private int type;

    public ArtistSecondLevelAdapter(){
        super(R.layout.adapter_artistsecondlevel);
    }

    public ArtistSecondLevelAdapter(String str){
        super(R.layout.adapter_artistsecondlevel);
        this.str=str;
    }

    public ArtistSecondLevelAdapter(int type){
        super(R.layout.adapter_artistsecondlevel2);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTypeBean.ClasscodesBean item) {

        AppCompatTextView tvName = helper.getView(R.id.tv_name);

        if(type==2){

            helper.setText(R.id.tv_name,item.getClasscodename());

        }else{

            if(CheckUtil.isNotEmpty(str)) {
                // Exact, case-sensitive match on classcodename, so duplicate names in the list
                // would all show as selected.
                if (str.equals(item.getClasscodename())) {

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
    }
}
