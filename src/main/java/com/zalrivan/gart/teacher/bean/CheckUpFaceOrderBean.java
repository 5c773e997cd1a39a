/*
 * Carries one int counter, faceUpdateNum, which reads as 0 until set; the class adds no logic.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class CheckUpFaceOrderBean extends BaseBean {

    private int faceUpdateNum;

    public int getFaceUpdateNum() {
        return faceUpdateNum;
    }

    public void setFaceUpdateNum(int faceUpdateNum) {
        this.faceUpdateNum = faceUpdateNum;
    }
}
