/*
 * Renders a two-level city picker: each outer row shows a group's short name above a nested
 * vertical list of its addresses. setRecyclerDate builds a fresh inner adapter on every bind. A
 * tap on an inner row becomes a call to the listener set through setOnItemClickRvcyclerListener,
 * which receives the tapped AddressBean.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.SelectCityBean;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<SelectCityBean, BaseViewHolder> {

    /**
     * A single decoration instance, supplied by the caller and shared by every nested list.
     */
    private ListItemDecoration listItemDecoration;

    public SelectCityAdapter(ListItemDecoration listItemDecoration) {
        super(R.layout.item_select_city);

        this.listItemDecoration = listItemDecoration;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCityBean item) {
        helper.setText(R.id.name, item.getShortnamecn());
        RecyclerView itemRv = helper.getView(R.id.item_rv);

        setRecyclerDate(item.getAddress(), itemRv);
    }

    private void setRecyclerDate(List<SelectCityBean.AddressBean> addressBeans, RecyclerView itemRv) {

        itemRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing before adding keeps a recycled nested list from holding the same decoration
        // twice.
        itemRv.removeItemDecoration(listItemDecoration);
        itemRv.addItemDecoration(listItemDecoration);
        BaseQuickAdapter quickAdapter = new BaseQuickAdapter<SelectCityBean.AddressBean, BaseViewHolder>(R.layout.item_list_city) {
            @Override
            protected void convert(BaseViewHolder helper, SelectCityBean.AddressBean item) {
                helper.setText(R.id.city_name, item.getCity());
            }
        };
        itemRv.setAdapter(quickAdapter);
        quickAdapter.addData(addressBeans);

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts within the inner list, so the item is read from the inner
                // adapter. The listener must be set before any city is tapped, since it is called
                // without a null check.
                SelectCityBean.AddressBean item = (SelectCityBean.AddressBean) quickAdapter.getItem(position);
                onItemClickRvcyclerListener.onItemClick(adapter, view, position, item);
            }
        });
    }

    public interface OnItemClickRvcyclerListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, SelectCityBean.AddressBean item);
    }

    private OnItemClickRvcyclerListener onItemClickRvcyclerListener;

    public void setOnItemClickRvcyclerListener(OnItemClickRvcyclerListener onItemClickRvcyclerListener) {
        this.onItemClickRvcyclerListener = onItemClickRvcyclerListener;
    }
}
