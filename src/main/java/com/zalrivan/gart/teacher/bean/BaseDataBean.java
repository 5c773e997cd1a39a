/*
 * Holds a flat set of values with no behaviour beyond getters and setters: boxed Integers, many
 * Strings, two pattern strings, and creator and last-modifier ids, names and timestamps. No method
 * derives one field from another, so each getter returns exactly what was last set. Only adtime
 * has an initial value; every other reference field starts null and every primitive starts at 0.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class BaseDataBean extends BaseBean {

    /**
     * bannertime has no initial value and reads as null until set, unlike adtime; unboxing it into
     * an int without a null check throws NullPointerException.
     */
    private Integer bannertime;
    /**
     * Every new instance starts with adtime 3, so getAdtime returns 3 unless setAdtime replaces
     * it, and setAdtime(null) removes that default.
     */
    private Integer adtime = 3;
    private String confirmgoods;//确认收货
    private String invoice;//收发票
    private String agreements;
    private String modifyoutlay;
    private String modifyreceiver;
    private String cancelorder;
    private String returngoods;//退货
    /**
     * createdby is a boxed Long that can be null, while createdtimestamp is a primitive long that
     * reads as 0 when never set, so a missing timestamp looks like 0 rather than absent.
     */
    private Long createdby;
    private long createdtimestamp;
    private String searchkey;
    private String createdbyname;
    private String modifyinvoice;
    private String modifypoint;
    private String modifygoods;
    private String closeorder;//关闭订单
    private String returnconfirm;
    private String refund;//退款
    private String websitecode;
    /**
     * moneypattern and datapattern are stored as plain strings; nothing here parses or checks them
     * as patterns.
     */
    private String moneypattern;
    private String datapattern;
    /**
     * watchcourse, rushorderpay, returngoodsimg, orderpay, receivinggoods, discussgoods and
     * deliverygoods are boxed Integers, each null until set, so they need a null check before
     * arithmetic or unboxing.
     */
    private Integer watchcourse;
    private Integer rushorderpay;
    /**
     * Same split as createdby: the id is a nullable Long, and lastmodifiedtimestamp is a primitive
     * that defaults to 0.
     */
    private Long lastmodifiedby;
    private long lastmodifiedtimestamp;
    private String lastmodifiedbyname;
    private Integer returngoodsimg;
    private String reviewevaluation;
    private String visitor;
    private Integer orderpay;
    private Integer receivinggoods;
    private Integer discussgoods;
    private Integer deliverygoods;

    public Integer getBannertime() {
        return bannertime;
    }

    public void setBannertime(Integer bannertime) {
        this.bannertime = bannertime;
    }

    public Integer getAdtime() {
        return adtime;
    }

    public void setAdtime(Integer adtime) {
        this.adtime = adtime;
    }

    public Long getCreatedby() {
        return createdby;
    }

    public void setCreatedby(Long createdby) {
        this.createdby = createdby;
    }

    /**
     * Returns the stored primitive as is; this class fixes no unit or epoch for it.
     */
    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public Long getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(Long lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    public String getLastmodifiedbyname() {
        return lastmodifiedbyname;
    }

    public void setLastmodifiedbyname(String lastmodifiedbyname) {
        this.lastmodifiedbyname = lastmodifiedbyname;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getDatapattern() {
        return datapattern;
    }

    public void setDatapattern(String datapattern) {
        this.datapattern = datapattern;
    }

    public String getMoneypattern() {
        return moneypattern;
    }

    public void setMoneypattern(String moneypattern) {
        this.moneypattern = moneypattern;
    }

    public Integer getReturngoodsimg() {
        return returngoodsimg;
    }

    public void setReturngoodsimg(Integer returngoodsimg) {
        this.returngoodsimg = returngoodsimg;
    }

    public String getReviewevaluation() {
        return reviewevaluation;
    }

    public void setReviewevaluation(String reviewevaluation) {
        this.reviewevaluation = reviewevaluation;
    }

    public String getWebsitecode() {
        return websitecode;
    }

    public void setWebsitecode(String websitecode) {
        this.websitecode = websitecode;
    }

    public String getConfirmgoods() {
        return confirmgoods;
    }

    public void setConfirmgoods(String confirmgoods) {
        this.confirmgoods = confirmgoods;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getModifyinvoice() {
        return modifyinvoice;
    }

    public void setModifyinvoice(String modifyinvoice) {
        this.modifyinvoice = modifyinvoice;
    }

    public String getModifyreceiver() {
        return modifyreceiver;
    }

    public void setModifyreceiver(String modifyreceiver) {
        this.modifyreceiver = modifyreceiver;
    }

    public String getModifygoods() {
        return modifygoods;
    }

    public void setModifygoods(String modifygoods) {
        this.modifygoods = modifygoods;
    }

    public String getModifyoutlay() {
        return modifyoutlay;
    }

    public void setModifyoutlay(String modifyoutlay) {
        this.modifyoutlay = modifyoutlay;
    }

    public String getCloseorder() {
        return closeorder;
    }

    public void setCloseorder(String closeorder) {
        this.closeorder = closeorder;
    }

    public String getCancelorder() {
        return cancelorder;
    }

    public void setCancelorder(String cancelorder) {
        this.cancelorder = cancelorder;
    }

    public String getReturngoods() {
        return returngoods;
    }

    public void setReturngoods(String returngoods) {
        this.returngoods = returngoods;
    }

    public String getReturnconfirm() {
        return returnconfirm;
    }

    public void setReturnconfirm(String returnconfirm) {
        this.returnconfirm = returnconfirm;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getModifypoint() {
        return modifypoint;
    }

    public void setModifypoint(String modifypoint) {
        this.modifypoint = modifypoint;
    }

    public String getAgreements() {
        return agreements;
    }

    public void setAgreements(String agreements) {
        this.agreements = agreements;
    }

    public Integer getWatchcourse() {
        return watchcourse;
    }

    public void setWatchcourse(Integer watchcourse) {
        this.watchcourse = watchcourse;
    }

    public Integer getRushorderpay() {
        return rushorderpay;
    }

    public void setRushorderpay(Integer rushorderpay) {
        this.rushorderpay = rushorderpay;
    }

    public Integer getOrderpay() {
        return orderpay;
    }

    public void setOrderpay(Integer orderpay) {
        this.orderpay = orderpay;
    }

    public Integer getDeliverygoods() {
        return deliverygoods;
    }

    public void setDeliverygoods(Integer deliverygoods) {
        this.deliverygoods = deliverygoods;
    }

    public Integer getReceivinggoods() {
        return receivinggoods;
    }

    public void setReceivinggoods(Integer receivinggoods) {
        this.receivinggoods = receivinggoods;
    }

    public Integer getDiscussgoods() {
        return discussgoods;
    }

    public void setDiscussgoods(Integer discussgoods) {
        this.discussgoods = discussgoods;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

}
