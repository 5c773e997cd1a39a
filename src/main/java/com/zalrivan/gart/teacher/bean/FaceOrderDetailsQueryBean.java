/*
 * Wraps a single referencevalue string, set through the constructor or the setter, as a one-field
 * query object that has no no-arg constructor.
 */
package com.zalrivan.gart.teacher.bean;

public class FaceOrderDetailsQueryBean {



    /**
     * referencevalue : string
     */

    private String referencevalue;

    public FaceOrderDetailsQueryBean(String referencevalue) {
        this.referencevalue = referencevalue;
    }

    public String getReferencevalue() {
        return referencevalue;
    }

    public void setReferencevalue(String referencevalue) {
        this.referencevalue = referencevalue;
    }
}
