/*
 * Holds one profile record as plain state: the outer bean keeps scalar profile fields and
 * references to three nested records for auditing, account balance and completion status. No
 * method computes anything; each getter returns its field as stored and each setter overwrites it
 * without checks, so null Strings, null nested objects and zero primitives are all possible.
 * Nested objects are shared by reference, so changing one obtained from a getter also changes this
 * bean. None of the classes declares serialVersionUID, so Java computes one from the class shape,
 * and adding or removing a field makes earlier serialized forms fail to deserialize.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;

/**
 * <p>描述：个人资料</p>
 */
public class UserInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setAuditing is called. The instance is kept, not copied, and it must itself be
     * Serializable for default Java serialization of this bean to succeed.
     */
    private AuditingBean auditing;
    /**
     * Held as a String, not a boolean, so callers test it by string comparison and must allow for
     * null when it was never set; schedulingfaceflag and schedulingflag follow the same pattern.
     */
    private String auditingflag;
    private String city;
    private CompleteMaterDTO completeMater;
    private String countrycode;
    /**
     * Kept as a raw long, with no unit or time zone conversion in this class; it reads 0 when
     * never set.
     */
    private long createdtimestamp;
    private String customercode;
    /**
     * The nested balance and completion records carry their own customerid fields. Nothing here
     * keeps them equal to this one, so a mismatch is stored silently.
     */
    private String customerid;
    private String customername;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0; the same
     * holds for the other int, long and double fields.
     */
    private int customertype;
    /**
     * Stored as double, so fractional values are kept. Comparisons should allow for rounding: for
     * example, 0.1 + 0.2 evaluates to 0.30000000000000004 rather than 0.3. staringcount works the
     * same way.
     */
    private double evaluationcount;
    private int fanscount;
    private String gender;
    private String headerimg;
    /**
     * Reference to the nested balance record. It is null unless set, so reading
     * getEffectivebalance through it needs a null check first.
     */
    private IcrmCustomeraccountbalanceBean icrmCustomeraccountbalance;
    /**
     * Numeric id paired with the String lastmodifiedbyname; the two are set independently and
     * nothing keeps them consistent.
     */
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    /**
     * levencn and membershiplevelcn are separate Strings, each set on its own; nothing derives
     * either from membershiplevelid.
     */
    private String levencn;
    private String membershiplevelcn;
    private String membershiplevelid;
    private String mobilenumber;
    private String nickname;
    private String organizationname;
    private int playlength;
    private String schedulingfaceflag;
    private String schedulingflag;
    private double staringcount;
    /**
     * Separate from AuditingBean.status; the two ints are read and written independently.
     */
    private int status;
    private int studyday;
    private int studynum;
    private String teacherid;

    /**
     * Returns the stored reference. Callers reading its status fields must handle null, because no
     * default CompleteMaterDTO is ever created.
     */
    public CompleteMaterDTO getCompleteMater() {
        return completeMater;
    }

    /**
     * Replaces the reference outright: passing null clears it, and the previous object is left
     * unmodified.
     */
    public void setCompleteMater(CompleteMaterDTO completeMater) {
        this.completeMater = completeMater;
    }

    public String getSchedulingfaceflag() {
        return schedulingfaceflag;
    }

    public void setSchedulingfaceflag(String schedulingfaceflag) {
        this.schedulingfaceflag = schedulingfaceflag;
    }

    public IcrmCustomeraccountbalanceBean getIcrmCustomeraccountbalance() {
        return icrmCustomeraccountbalance;
    }

    public void setIcrmCustomeraccountbalance(IcrmCustomeraccountbalanceBean icrmCustomeraccountbalance) {
        this.icrmCustomeraccountbalance = icrmCustomeraccountbalance;
    }

    public AuditingBean getAuditing() {
        return auditing;
    }

    public void setAuditing(AuditingBean auditing) {
        this.auditing = auditing;
    }

    public String getAuditingflag() {
        return auditingflag;
    }

    public void setAuditingflag(String auditingflag) {
        this.auditingflag = auditingflag;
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

    public double getEvaluationcount() {
        return evaluationcount;
    }

    public void setEvaluationcount(double evaluationcount) {
        this.evaluationcount = evaluationcount;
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

    public String getLevencn() {
        return levencn;
    }

    public void setLevencn(String levencn) {
        this.levencn = levencn;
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

    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public int getPlaylength() {
        return playlength;
    }

    public void setPlaylength(int playlength) {
        this.playlength = playlength;
    }

    public String getSchedulingflag() {
        return schedulingflag;
    }

    public void setSchedulingflag(String schedulingflag) {
        this.schedulingflag = schedulingflag;
    }

    public double getStaringcount() {
        return staringcount;
    }

    public void setStaringcount(double staringcount) {
        this.staringcount = staringcount;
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

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * Static, so it holds no reference to an enclosing UserInfoBean and can be created on its own.
     * It implements Serializable because it is a field of a Serializable outer bean.
     */
    public static class AuditingBean implements Serializable {

        private String auditingid;
        private String businessid;
        private int businesstype;
        /**
         * As with the outer lastmodifiedby pair, createdby and createdbyname are stored separately
         * and not cross-checked.
         */
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * startdate and enddate are independent longs; no check enforces startdate <= enddate, and
         * both read 0 when unset.
         */
        private long enddate;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String name;
        /**
         * Free text that stays null unless set.
         */
        private String remarks;
        private long startdate;
        private int status;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAuditingid() {
            return auditingid;
        }

        public void setAuditingid(String auditingid) {
            this.auditingid = auditingid;
        }

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(int businesstype) {
            this.businesstype = businesstype;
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

        public long getEnddate() {
            return enddate;
        }

        public void setEnddate(long enddate) {
            this.enddate = enddate;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getStartdate() {
            return startdate;
        }

        public void setStartdate(long startdate) {
            this.startdate = startdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Static nested record for balance data. It is Serializable so that the outer
     * icrmCustomeraccountbalance field can be written by default Java serialization.
     */
    public static class IcrmCustomeraccountbalanceBean implements Serializable {

        private String accountbalanceid;
        private String accounttype;
        private String customerid;
        /**
         * Binary double, so sums of balances are not exact decimal arithmetic. Adding 0.1 ten
         * times gives 0.9999999999999999, not 1.0, so round before display or comparison.
         */
        private double effectivebalance;

        public String getAccountbalanceid() {
            return accountbalanceid;
        }

        public void setAccountbalanceid(String accountbalanceid) {
            this.accountbalanceid = accountbalanceid;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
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
    }

    /**
     * Static nested record grouping three int status values with an int rtncode and a String
     * rtnmsg. Like the other nested types, it has only accessors and is Serializable because the
     * outer bean holds it.
     */
    public static class CompleteMaterDTO implements Serializable {

        private String customercertificationid;
        private String customerid;
        /**
         * Each status is a plain int defaulting to 0; no constants or ranges are defined here, so
         * the meaning of each value comes from whoever sets it.
         */
        private int profileStatus;
        private int qualificationStatus;
        private int realNameAuthenticationStatus;
        /**
         * Defaults to 0 when never set, so a 0 alone does not show that a value was received.
         */
        private int rtncode;
        private String rtnmsg;

        public String getCustomercertificationid() {
            return customercertificationid;
        }

        public void setCustomercertificationid(String customercertificationid) {
            this.customercertificationid = customercertificationid;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public int getProfileStatus() {
            return profileStatus;
        }

        public void setProfileStatus(int profileStatus) {
            this.profileStatus = profileStatus;
        }

        public int getQualificationStatus() {
            return qualificationStatus;
        }

        public void setQualificationStatus(int qualificationStatus) {
            this.qualificationStatus = qualificationStatus;
        }

        public int getRealNameAuthenticationStatus() {
            return realNameAuthenticationStatus;
        }

        public void setRealNameAuthenticationStatus(int realNameAuthenticationStatus) {
            this.realNameAuthenticationStatus = realNameAuthenticationStatus;
        }

        public int getRtncode() {
            return rtncode;
        }

        public void setRtncode(int rtncode) {
            this.rtncode = rtncode;
        }

        public String getRtnmsg() {
            return rtnmsg;
        }

        public void setRtnmsg(String rtnmsg) {
            this.rtnmsg = rtnmsg;
        }
    }
}
