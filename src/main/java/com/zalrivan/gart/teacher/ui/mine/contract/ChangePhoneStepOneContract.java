/*
 * Contract for the first phone-change step: the presenter sends a code and checks it, and the view
 * gets the check result as a CheckVcodeBean.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

import com.zalrivan.gart.teacher.bean.CheckVcodeBean;

public interface ChangePhoneStepOneContract {
    interface View {
        void getLoginVCode();

        void checkSmsCode(CheckVcodeBean bean);
    }

    interface Presenter {
        void sendVCode(String phone, String purpose);

        void checkSmsCode(String tophone, String purpose, String vcode);
    }
}
