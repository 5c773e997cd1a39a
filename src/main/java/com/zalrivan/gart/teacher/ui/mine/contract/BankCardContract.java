/*
 * Contract for bank card screens: the presenter loads card data and, taking request parameters as
 * maps, sends a code, lists, adds or deletes cards, while the view receives each result through
 * its own callback.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletCardListBean;

import java.util.List;
import java.util.Map;

public interface BankCardContract {
    interface View {
        void onBankCardData(MyWalletCardBean bean);

        void onBankSendCode(CommonBean bean);

        void onBankCardList(List<MyWalletCardListBean> list);

        void onBankCardAdd(CommonBean bean);

        void onBankCardDelete(CommonBean bean);

        /**
         * Shared failure callback, carrying a code and a message, for the card requests.
         */
        void onCardError(int code, String msg);

    }

    interface Presenter {

        void getBankCardData();

        void getBankSendCode(Map<String, Object> map);

        void getBankCardList(Map<String, Object> map);

        void getBankCardAdd(Map<String, Object> map);

        void getBankCardDelete(Map<String, Object> map);

    }
}
