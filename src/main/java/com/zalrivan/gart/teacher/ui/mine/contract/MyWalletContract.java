/*
 * Contract for the wallet screen: the presenter loads the balance, wallet info, card data and a
 * confirmation, the info and confirm requests taking map parameters, and the view receives each
 * result or an error code with a message.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.MyWalletCardBean;
import com.zalrivan.gart.teacher.bean.MyWalletConfirmBean;
import com.zalrivan.gart.teacher.bean.MyWalletInfoBean;
import com.zalrivan.gart.teacher.bean.MyWalletMoneyBean;

import java.util.Map;

public interface MyWalletContract {
    interface View {
        void onMyWalletMoney(MyWalletMoneyBean bean);
        void onMyWalletInfo(MyWalletInfoBean bean);
        void onMyWalletOnError(int code, String msg);
        void onMyWalletCard(MyWalletCardBean bean);
        void onMyWalletConfirm(MyWalletConfirmBean bean);
        /**
         * Card requests report failures here, separately from onMyWalletOnError.
         */
        void onCardError(int code, String msg);
    }

    interface Presenter {
        void getMyWalletMoney();

        void getMyWalletInfo(Map<String, Object> map);
        void getMyWalletCard();
        void getMyWalletConfirm(Map<String, Object> map);
    }
}
