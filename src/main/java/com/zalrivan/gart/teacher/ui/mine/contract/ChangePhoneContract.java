/*
 * View and presenter contract for changing the phone number by sending a verification code and
 * then submitting it.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

public interface ChangePhoneContract {
    interface View {
        void getLoginVCode();

        void modifyPhone();
    }

    interface Presenter {
        void sendVCode(String phone, String purpose);

        void modifyPhone(String tophone, String purpose, String vcode);
    }
}
