/*
 * Carries the chosen category strings, storing the given list reference as it is.
 */
package com.zalrivan.gart.teacher.event;

import java.util.List;

/**
 * 选择的专业分类
 */
public class ClassifyEvent {
    private List<String> strList;

    public ClassifyEvent(List<String> strList) {
        this.strList = strList;
    }

    public List<String> getStrList() {
        return strList;
    }
}
