/*
 * Holds one page of a listing as received: a SearchBean with customerid, pageNum and pageSize, the
 * total and pages counters, and a list of RowsBean entries that each hold fifteen flat fields. No
 * method derives one value from another. total, pages, pageSize and the size of rows are therefore
 * kept as delivered and are never checked against each other. Both nested classes are static, so
 * each can be created without an outer instance.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

public class MyWalletInfoBean extends BaseBean {

    /**
     * search and rows are object references and stay null when never set or absent from bound
     * JSON. total and pages are int and default to 0.
     */
    private SearchBean search;
    private int total;
    private int pages;
    private List<RowsBean> rows;

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * bean's rows. The result can be null, so check it before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Only stores customerid, pageNum and pageSize. Nothing in this class uses pageNum or pageSize
     * to select or trim the entries in rows.
     */
    public static class SearchBean {

        private String customerid;
        private int pageNum;
        private int pageSize;

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Every field is a String or a primitive. When a key is absent from bound JSON, numeric fields
     * read 0 and strings read null, so a 0 balance cannot be told apart from a missing one.
     */
    public static class RowsBean {

        private int accounttype;
        private double balance;
        private long createdtimestamp;
        /**
         * creditdebitflg is kept as a raw String; this class defines no allowed values for it and
         * never compares it.
         */
        private String creditdebitflg;
        private String customerid;
        private String custtransactiondetailsid;
        private String exceptiondesc;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private int referencetype;
        private String referencevalue;
        private String title;
        private double transactionamount;
        private long transactiondate;

        public int getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(int accounttype) {
            this.accounttype = accounttype;
        }

        /**
         * Returns balance as stored; it is not recomputed from transactionamount or from any other
         * row.
         */
        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getCreditdebitflg() {
            return creditdebitflg;
        }

        public void setCreditdebitflg(String creditdebitflg) {
            this.creditdebitflg = creditdebitflg;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCusttransactiondetailsid() {
            return custtransactiondetailsid;
        }

        public void setCusttransactiondetailsid(String custtransactiondetailsid) {
            this.custtransactiondetailsid = custtransactiondetailsid;
        }

        public String getExceptiondesc() {
            return exceptiondesc;
        }

        public void setExceptiondesc(String exceptiondesc) {
            this.exceptiondesc = exceptiondesc;
        }

        public int getLastmodifiedby() {
            return lastmodifiedby;
        }

        public void setLastmodifiedby(int lastmodifiedby) {
            this.lastmodifiedby = lastmodifiedby;
        }

        public String getLastmodifiedbyname() {
            return lastmodifiedbyname;
        }

        public void setLastmodifiedbyname(String lastmodifiedbyname) {
            this.lastmodifiedbyname = lastmodifiedbyname;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }

        public int getReferencetype() {
            return referencetype;
        }

        public void setReferencetype(int referencetype) {
            this.referencetype = referencetype;
        }

        public String getReferencevalue() {
            return referencevalue;
        }

        public void setReferencevalue(String referencevalue) {
            this.referencevalue = referencevalue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * transactionamount and balance are separate stored values, and nothing here adds or
         * subtracts one from the other.
         */
        public double getTransactionamount() {
            return transactionamount;
        }

        public void setTransactionamount(double transactionamount) {
            this.transactionamount = transactionamount;
        }

        public long getTransactiondate() {
            return transactiondate;
        }

        public void setTransactiondate(long transactiondate) {
            this.transactiondate = transactiondate;
        }
    }
}
