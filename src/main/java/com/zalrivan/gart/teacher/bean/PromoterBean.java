/*
 * Mutable data holder built from plain fields, each with a getter that returns the stored value
 * and a setter that overwrites it, plus three static nested holders, BalancedtoBean, CompaniesBean
 * and CustomerBean. No method checks, converts or copies anything, so fields can be set in any
 * order and a bean can be read at any stage of filling. Nested beans are held by reference: the
 * object passed to a setter is the one later returned by the getter, so changes made through
 * either handle are shared. Unset fields keep Java defaults, zero for numbers and null for strings
 * and nested beans.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class PromoterBean extends BaseBean {
    /**
     * Null until setBalancedto is called, so calling getBalancedto().getEffectivebalance() on a
     * fresh bean throws NullPointerException.
     */
    private BalancedtoBean balancedto;
    /**
     * Same null default as balancedto; the outer bean never creates a CompaniesBean on its own.
     */
    private CompaniesBean companies;
    /**
     * Kept as a binary double, so a decimal amount such as 0.1 is stored as its nearest binary
     * value and repeated sums can differ in the last digits.
     */
    private double contributionmoney;
    /**
     * Any int is accepted, including negatives; a value of 0 cannot be told apart from a field
     * that was never set.
     */
    private int contributionorders;
    /**
     * An int id, while customerid and custdistributionid are Strings; this class never converts
     * between the two kinds.
     */
    private int createdby;
    private String createdbyname;
    /**
     * Time fields are bare longs with no unit fixed here; createdtimestamp, lastmodifiedtimestamp,
     * startdate and enddate are stored separately and nothing checks that startdate comes before
     * enddate.
     */
    private long createdtimestamp;
    private String custdistributionid;
    /**
     * Separate from customerid below: setting one never updates the other, so the nested
     * CustomerBean may carry a different customerid than this outer field.
     */
    private CustomerBean customer;
    private String customerid;
    /**
     * distributiontype and diststate are raw int codes; nothing in this class limits their range,
     * and both read 0 until set.
     */
    private int distributiontype;
    private int diststate;
    private long enddate;
    /**
     * headerimg and nickname also exist on CustomerBean; the two copies are independent fields
     * that this class never keeps in step.
     */
    private String headerimg;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    private String nickname;
    private String promoter;
    /**
     * Independent of contributionmoney; neither amount is computed from the other inside this
     * bean.
     */
    private double scontributionmoney;
    private long startdate;

    /**
     * Returns the held reference itself, so calling setters on the result changes what this bean
     * reports without calling setBalancedto again.
     */
    public BalancedtoBean getBalancedto() {
        return balancedto;
    }

    /**
     * Overwrites the reference; passing null clears it, and the earlier BalancedtoBean stays
     * usable by anyone else still holding it.
     */
    public void setBalancedto(BalancedtoBean balancedto) {
        this.balancedto = balancedto;
    }

    /**
     * Returns the shared CompaniesBean, not a snapshot; null if setCompanies was never called.
     */
    public CompaniesBean getCompanies() {
        return companies;
    }

    public void setCompanies(CompaniesBean companies) {
        this.companies = companies;
    }

    public double getContributionmoney() {
        return contributionmoney;
    }

    public void setContributionmoney(double contributionmoney) {
        this.contributionmoney = contributionmoney;
    }

    public int getContributionorders() {
        return contributionorders;
    }

    public void setContributionorders(int contributionorders) {
        this.contributionorders = contributionorders;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCustdistributionid() {
        return custdistributionid;
    }

    public void setCustdistributionid(String custdistributionid) {
        this.custdistributionid = custdistributionid;
    }

    /**
     * Returns the same CustomerBean passed to setCustomer, or null if none was set; no copy is
     * made.
     */
    public CustomerBean getCustomer() {
        return customer;
    }

    /**
     * Stores the given CustomerBean as is; later edits to that object by the caller show through
     * getCustomer.
     */
    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public int getDistributiontype() {
        return distributiontype;
    }

    public void setDistributiontype(int distributiontype) {
        this.distributiontype = distributiontype;
    }

    public int getDiststate() {
        return diststate;
    }

    public void setDiststate(int diststate) {
        this.diststate = diststate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * promoter is a String while createdby is an int; this getter returns whatever String was last
     * set, or null.
     */
    public String getPromoter() {
        return promoter;
    }

    public void setPromoter(String promoter) {
        this.promoter = promoter;
    }

    public double getScontributionmoney() {
        return scontributionmoney;
    }

    public void setScontributionmoney(double scontributionmoney) {
        this.scontributionmoney = scontributionmoney;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    /**
     * Static nested class, so it is created as new PromoterBean.BalancedtoBean() with no outer
     * instance; unlike PromoterBean it does not extend BaseBean.
     */
    public static class BalancedtoBean {
        /**
         * accountbalanceid and customerid here are Strings held as given; null until set.
         */
        private String accountbalanceid;
        private int accounttype;
        private long createdtimestamp;
        private String customerid;
        /**
         * Defaults to 0.0 when never set, which reads the same as an explicit zero balance.
         */
        private double effectivebalance;
        private long lastmodifiedtimestamp;

        public String getAccountbalanceid() {
            return accountbalanceid;
        }

        public void setAccountbalanceid(String accountbalanceid) {
            this.accountbalanceid = accountbalanceid;
        }

        public int getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(int accounttype) {
            this.accounttype = accounttype;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public double getEffectivebalance() {
            return effectivebalance;
        }

        public void setEffectivebalance(double effectivebalance) {
            this.effectivebalance = effectivebalance;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }
    }

    /**
     * Static nested holder with the same creator and last-modifier fields as the outer bean; these
     * are its own copies and change only through its own setters.
     */
    public static class CompaniesBean {
        /**
         * companiesid is a String reference, null until setCompaniesid runs.
         */
        private String companiesid;
        /**
         * companiestype and status are unrestricted int codes that read 0 until set.
         */
        private int companiestype;
        private String contacts;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private String customerid;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private int status;
        /**
         * Stored as given; no format or length check happens here.
         */
        private String telephone;

        public String getCompaniesid() {
            return companiesid;
        }

        public void setCompaniesid(String companiesid) {
            this.companiesid = companiesid;
        }

        public int getCompaniestype() {
            return companiestype;
        }

        public void setCompaniestype(int companiestype) {
            this.companiestype = companiestype;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public int getCreatedby() {
            return createdby;
        }

        public void setCreatedby(int createdby) {
            this.createdby = createdby;
        }

        public String getCreatedbyname() {
            return createdbyname;
        }

        public void setCreatedbyname(String createdbyname) {
            this.createdbyname = createdbyname;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Static nested holder filled only through its setters; its customerid, nickname and headerimg
     * are separate from the outer bean's fields of the same name.
     */
    public static class CustomerBean {
        private String autograph;
        /**
         * availablebalance and balance are two separate doubles; neither is derived from or
         * limited by the other here, so availablebalance can exceed balance.
         */
        private double availablebalance;
        private double balance;
        private String city;
        private String countrycode;
        private long createdtimestamp;
        private String credentialid;
        /**
         * customercode, customerid and credentialid are three separate String fields; none is
         * generated or checked against another here.
         */
        private String customercode;
        private String customerid;
        private String customername;
        private int customertype;
        private String email;
        private int fanscount;
        /**
         * gender is a String while customertype and status are ints, so comparisons against it
         * must use equals rather than ==.
         */
        private String gender;
        private String headerimg;
        /**
         * income is a double with 0.0 as its unset value, like the other amounts in this class.
         */
        private double income;
        private String lastmodifiedbyname;
        private String membershiplevelcn;
        private String membershiplevelid;
        /**
         * mobilenumber and email are plain Strings with no format validation in this class.
         */
        private String mobilenumber;
        private String nickname;
        /**
         * playlength, studyday and studynum are ints with no unit or range enforced; each is 0
         * until its setter runs.
         */
        private int playlength;
        private int status;
        private int studyday;
        private int studynum;

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public double getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(double availablebalance) {
            this.availablebalance = availablebalance;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public String getCredentialid() {
            return credentialid;
        }

        public void setCredentialid(String credentialid) {
            this.credentialid = credentialid;
        }

        public String getCustomercode() {
            return customercode;
        }

        public void setCustomercode(String customercode) {
            this.customercode = customercode;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public int getCustomertype() {
            return customertype;
        }

        public void setCustomertype(int customertype) {
            this.customertype = customertype;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getFanscount() {
            return fanscount;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public String getLastmodifiedbyname() {
            return lastmodifiedbyname;
        }

        public void setLastmodifiedbyname(String lastmodifiedbyname) {
            this.lastmodifiedbyname = lastmodifiedbyname;
        }

        public String getMembershiplevelcn() {
            return membershiplevelcn;
        }

        public void setMembershiplevelcn(String membershiplevelcn) {
            this.membershiplevelcn = membershiplevelcn;
        }

        public String getMembershiplevelid() {
            return membershiplevelid;
        }

        public void setMembershiplevelid(String membershiplevelid) {
            this.membershiplevelid = membershiplevelid;
        }

        public String getMobilenumber() {
            return mobilenumber;
        }

        public void setMobilenumber(String mobilenumber) {
            this.mobilenumber = mobilenumber;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPlaylength() {
            return playlength;
        }

        public void setPlaylength(int playlength) {
            this.playlength = playlength;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStudyday() {
            return studyday;
        }

        public void setStudyday(int studyday) {
            this.studyday = studyday;
        }

        public int getStudynum() {
            return studynum;
        }

        public void setStudynum(int studynum) {
            this.studynum = studynum;
        }
    }
}
