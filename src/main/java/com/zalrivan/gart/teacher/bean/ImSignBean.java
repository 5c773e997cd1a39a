/*
 * Pairs a customerid with a sign string, both plain Strings with accessors. The sign is stored and
 * returned as given, with no checking or encoding here.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class ImSignBean extends BaseBean {
    /**
     * customerid : string
     * sign : string
     */

    private String customerid;
    private String sign;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
