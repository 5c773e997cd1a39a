/*
 * Pairs a presenter that takes a caller-built parameter map with a view callback receiving the
 * resulting list of SelectCityBean.
 */
package com.zalrivan.gart.teacher.ui.home.face.contract;

import com.zalrivan.gart.teacher.bean.SelectCityBean;

import java.util.List;
import java.util.Map;

public interface SelectCityContract {

    interface Presenter {
        void getSelectCityDate(Map<String, Object> map);
    }

    interface View {
        void onSelectCityDate(List<SelectCityBean> selectCityBeanList);
    }

}
