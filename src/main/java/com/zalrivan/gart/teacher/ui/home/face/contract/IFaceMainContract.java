/*
 * Pairs a presenter that sends a SignForNumQuestBean with a view callback that receives the
 * resulting SignForNumBean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract;

import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;

public interface IFaceMainContract {

    interface Presenter {
        void queryCodeSignIn(SignForNumQuestBean questBean);
    }

    interface View {
        void onCodeSignIn(SignForNumBean numBean);
    }

}
