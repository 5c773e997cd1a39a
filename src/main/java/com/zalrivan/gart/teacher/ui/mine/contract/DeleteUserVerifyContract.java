/*
 * Contract for confirming account cancellation with an SMS code; the presenter sends the code and
 * cancels, and the Model interface is empty.
 */
package com.zalrivan.gart.teacher.ui.mine.contract;

public interface DeleteUserVerifyContract {
    interface View {
        void getLoginVCode();

        void cancelByCustomer();
    }

    interface Presenter {
        void sendVCode(String phone, String purpose);

        void cancelByCustomer(String vCode, String mobile, String accountType);

    }

    interface Model {
    }
}
