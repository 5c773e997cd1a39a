/*
 * Pairs a presenter that loads an address with no arguments with a view callback taking an
 * OfflineAddressBean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract;

import com.zalrivan.gart.teacher.bean.OfflineAddressBean;

public interface IGetMyAddressContract {

    interface Presenter {
        void getAddress();
    }

    interface View {
         void getAddress(OfflineAddressBean bean);
    }
}
