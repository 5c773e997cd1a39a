/*
 * Declares the evaluation appeal contract: the presenter submits an appeal and fetches a student
 * list from parameter maps, and the view receives a CommonBean or a StudentListNewBean.
 */
package com.zalrivan.gart.teacher.ui.home.contract;

import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.StudentListNewBean;

import java.util.Map;

public interface EvaluationAppealContract {

    interface View {

        void onEvaluationAppeal(CommonBean bean);
        void onStudentList(StudentListNewBean bean);

    }


    interface Presenter {

        void getEvaluationAppeal(Map<String, Object> paramsMap);
        void getStudentList(Map<String, Object> paramsMap);
    }
}
