/*
 * Pairs a presenter that submits an AddAddressQuestBean with a view callback that receives no data
 * and only signals completion.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract;

import com.zalrivan.gart.teacher.bean.AddAddressQuestBean;

public interface IAddContract {

    interface Presenter {
        void addAddress(AddAddressQuestBean addAddressQuestBean);
    }

    interface View {
         void addAddress();
    }
}
