/*
 * Holds rating statistics as plain fields: five per-star counts, a total, a float star value, and
 * customer and teacher ids. None of them is derived from the others, so total and star hold
 * whatever was set rather than values computed from the counts.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Implements Serializable as well as extending BaseBean; the fields declared here are all Strings
 * and primitives, which Java serialization handles directly.
 */
public class CommentCountBean extends BaseBean implements Serializable {

    private String customerid;
    private int fiveStarCount;
    private int fourStarCount;
    private int oneStarCount;
    /**
     * star is a float, so an average such as 13 / 3 is held approximately, about 4.3333335, and
     * nothing here rounds it.
     */
    private float star;
    private String teacherid;
    /**
     * The field and its accessors keep the spelling thereStarCount, so that is the property name
     * callers see.
     */
    private int thereStarCount;
    /**
     * total is independent of the star counts: with counts of 3, 1, 0, 0 and 1 it could still hold
     * any value, so a caller who needs consistency must set it to their sum, 5.
     */
    private int total;
    private int twoStarCount;

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public void setFiveStarCount(int fiveStarCount) {
        this.fiveStarCount = fiveStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public void setFourStarCount(int fourStarCount) {
        this.fourStarCount = fourStarCount;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public void setOneStarCount(int oneStarCount) {
        this.oneStarCount = oneStarCount;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public int getThereStarCount() {
        return thereStarCount;
    }

    public void setThereStarCount(int thereStarCount) {
        this.thereStarCount = thereStarCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public void setTwoStarCount(int twoStarCount) {
        this.twoStarCount = twoStarCount;
    }
}
