/*
 * Feeds a three-level date, hour and minute wheel whose lower levels ignore the indexes chosen
 * above and return the same lists. Days are read from DateUtils once, when the provider is built;
 * the constructor fills the hour and minute lists. Each find method maps a value back to its
 * position by indexOf, so a value that is not in the list gives -1.
 */
package com.zalrivan.gart.teacher.weigets.wheelview;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.zalrivan.gart.teacher.bean.DayBean;
import com.zalrivan.gart.teacher.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期 + 时 + 分三级联动：第一级今天起 7 天（DayBean），第二级 "0点" 到 "23点"，
 * 第三级分钟 "0"、"10" … "50"。时和分不随日期变化。
 */
public class AntFortuneLikeProvider implements LinkageProvider {
    private final List<DayBean> days = DateUtils.getSevendate2();
    private final List<String> hours = new ArrayList<>();
    private final List<String> minutes = new ArrayList<>();

    public AntFortuneLikeProvider() {
        for (int i = 0; i < 24; i++) {
            hours.add(i + "点");
        }
        // Stepping by 10 while below 60 gives six entries, 0 through 50.
        for (int i = 0; i < 60; i += 10) {
            minutes.add(String.valueOf(i));
        }
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }

    @Override
    public List<DayBean> provideFirstData() {
        return days;
    }

    @Override
    public List<String> linkageSecondData(int firstIndex) {
        return hours;
    }

    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        return minutes;
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        // indexOf compares with equals, so a DayBean is found only if it equals an entry of this
        // list.
        return days.indexOf(firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return hours.indexOf(secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return minutes.indexOf(thirdValue);
    }
}
