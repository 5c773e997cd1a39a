/*
 * Shows each offline address row in address_item as the address with the street in parentheses,
 * plus the receiver name and phone joined by a space. Taps on the edit icon go to the adapter's
 * child-click listener and are not handled here.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;

public class AddressListAdapter extends BaseQuickAdapter<OfflineAddressBean.RowsBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.address_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, OfflineAddressBean.RowsBean entity) {

        // For address "A" and street "B" the line reads "A(B)".
        helper.setText(R.id.tv_home_address, String.format("%s(%s)", entity.getAddress(), entity.getStreet()));

        helper.setText(R.id.tv_my_name, String.format("%s%s%s", entity.getReceivername(), " ", entity.getTelphone()));

        helper.addOnClickListener(R.id.iv_edit);
    }
}
