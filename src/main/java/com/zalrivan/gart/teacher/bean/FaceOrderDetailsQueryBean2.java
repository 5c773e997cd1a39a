/*
 * Carries two independent strings, prebookorderid and orderid. The referencevalue accessors read
 * and write orderid, and the no-arg constructor leaves both fields null.
 */
package com.zalrivan.gart.teacher.bean;

public class FaceOrderDetailsQueryBean2 {

    private String prebookorderid;

    public FaceOrderDetailsQueryBean2() {
    }

    public String getPrebookorderid() {
        return prebookorderid;
    }

    public void setPrebookorderid(String prebookorderid) {
        this.prebookorderid = prebookorderid;
    }

    private String orderid;



    /**
     * Sets only orderid, so prebookorderid stays null until setPrebookorderid is called.
     */
    public FaceOrderDetailsQueryBean2(String orderid) {
        this.orderid = orderid;
    }

    public String getReferencevalue() {
        return orderid;
    }

    public void setReferencevalue(String orderid) {
        this.orderid = orderid;
    }
}
