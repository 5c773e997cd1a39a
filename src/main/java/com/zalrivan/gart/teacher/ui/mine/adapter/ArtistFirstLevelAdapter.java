/*
 * Renders a list of AllTypeBean category names, giving the row at adapter position 0 the
 * highlighted look: white background, bold coloured text and a visible Round4RedView marker. Every
 * other row gets a grey background, plain text and a hidden marker. Both branches set all four
 * properties, so recycled rows never keep stale styling.
 */
package com.zalrivan.gart.teacher.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.weigets.Round4RedView;

public class ArtistFirstLevelAdapter extends BaseQuickAdapter<AllTypeBean, BaseViewHolder> {

    public ArtistFirstLevelAdapter(){
        super(R.layout.adapter_artistfirstlevel);
    }

    /**
     * The int argument only picks the alternate layout; its value is neither stored nor read.
     */
    public ArtistFirstLevelAdapter(int type){
        super(R.layout.adapter_artistfirstlevel2);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTypeBean item) {

        // The highlight depends only on position, not on item data, so the first item in the list
        // is always the one shown as highlighted.
        int mId = helper.getAdapterPosition();

        RelativeLayout rlBg = helper.getView(R.id.ll_bg);
        Round4RedView roun4 = helper.getView(R.id.roun4);
        AppCompatTextView tvName = helper.getView(R.id.tv_name);

        if (mId == 0) {
            rlBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.home_like));
            tvName.getPaint().setFakeBoldText(true);
            roun4.setVisibility(View.VISIBLE);
        } else {
            rlBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.while_fff7f7f7));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.all_99));
            tvName.getPaint().setFakeBoldText(false);
            roun4.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_name,item.getClasscodename());

    }
}
