/*
 * Carries one chosen address, taken from either the address list or a map search. Since only one
 * field is set, a receiver tells the source by checking which field is non-null.
 */
package com.zalrivan.gart.teacher.event;

import com.amap.api.services.core.PoiItem;
import com.zalrivan.gart.teacher.bean.OfflineAddressBean;

/**
 * 选择地址：地址列表里的一行（addressBean）或地图搜索的一个地点（poiItem），只设置其中一个
 */
public class AddressEvent {
    private OfflineAddressBean.RowsBean addressBean;
    private PoiItem poiItem;

    public OfflineAddressBean.RowsBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(OfflineAddressBean.RowsBean addressBean) {
        this.addressBean = addressBean;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
