/*
 * Adds a single string field, valid, to whatever BaseBean carries; it reads null until set.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class StopServiceBean extends BaseBean {
    private String valid;

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
