/*
 * Pairs a presenter that requests a page of addresses, given page size then page number, with a
 * view callback receiving OfflineAddressBean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract;

import com.zalrivan.gart.teacher.bean.OfflineAddressBean;

public interface ISelectAddressConstract {

    interface Presenter {
        void getAddress(int pageSize, int pageNume);
    }

    interface View {
         void getAddress(OfflineAddressBean data);
    }
}
