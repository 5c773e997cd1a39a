/*
 * A mutable student profile that keeps scalar fields at the top level plus three nested static
 * types: one AddressBean, one AgerangeBean and a list of LabelInterestBean. Setters store the
 * objects passed in and getters hand back the same references, so a caller that changes a returned
 * address, age range or list changes this bean too. Each nested class declares Serializable, so
 * when a StudentInfoBean goes through Java serialization the referenced objects and list elements
 * can be written with it, provided the list object is itself a serializable implementation. No
 * method validates, copies or derives anything.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StudentInfoBean extends BaseBean implements Serializable{

    /**
     * messagestatus is a primitive int and reads 0 until set, as do customertype, fanscount,
     * playlength, status, studyday and studynum; 0 cannot be told apart from a value never set.
     */
    private int messagestatus;
    /**
     * address and agerange are single nested objects that start null, so a chain such as
     * getAddress().getCity() needs a null check on the first call.
     */
    private AddressBean address;
    private AgerangeBean agerange;
    private String countrycode;
    private long createdtimestamp;
    private String customercode;
    private String customerid;
    private int customertype;
    /**
     * dateofbirth is a long, like the two timestamps, kept without conversion or range checks; it
     * reads 0 when never set.
     */
    private long dateofbirth;
    private int fanscount;
    /**
     * gender is free text rather than an enum, so any string passed in is kept as it is.
     */
    private String gender;
    private String headerimg;
    private long lastmodifiedtimestamp;
    private String membershiplevelcn;
    private String membershiplevelid;
    /**
     * mobilenumber is a String, so a leading zero or a leading plus sign survives, which a numeric
     * type would drop.
     */
    private String mobilenumber;
    private String nickname;
    private int playlength;
    private int status;
    private int studyday;
    private int studynum;
    /**
     * teacherid, customerid and traineesid are separate strings; nothing checks them against one
     * another or against the ids in the nested beans.
     */
    private String teacherid;
    private String traineesid;

    /**
     * labelInterest is not set to an empty list, so it stays null until setLabelInterest runs and
     * callers that iterate it must check for null first.
     */
    private List<LabelInterestBean> labelInterest;

    public int getMessagestatus() {
        return messagestatus;
    }

    public void setMessagestatus(int messagestatus) {
        this.messagestatus = messagestatus;
    }

    /**
     * Returns the stored AddressBean itself, so calling its setters edits this student's address
     * in place.
     */
    public AddressBean getAddress() {
        return address;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that AddressBean show
     * through this bean.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public AgerangeBean getAgerange() {
        return agerange;
    }

    public void setAgerange(AgerangeBean agerange) {
        this.agerange = agerange;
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

    public int getCustomertype() {
        return customertype;
    }

    public void setCustomertype(int customertype) {
        this.customertype = customertype;
    }

    public long getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(long dateofbirth) {
        this.dateofbirth = dateofbirth;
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

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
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

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getTraineesid() {
        return traineesid;
    }

    public void setTraineesid(String traineesid) {
        this.traineesid = traineesid;
    }

    /**
     * Returns the stored list, not a copy; adding or removing through the result changes this
     * bean's list.
     */
    public List<LabelInterestBean> getLabelInterest() {
        return labelInterest;
    }

    /**
     * Stores the caller's list reference as it is, so the caller and this bean share one list;
     * passing null brings back the unset state.
     */
    public void setLabelInterest(List<LabelInterestBean> labelInterest) {
        this.labelInterest = labelInterest;
    }

    /**
     * Static nested, so it can be created without a StudentInfoBean instance; it holds location
     * strings plus separate created and modified id, name and timestamp fields, all stored as set.
     */
    public static class AddressBean implements Serializable{

        private String addressid;
        private String city;
        private String citycode;
        /**
         * createdby and lastmodifiedby are ints that read 0 until set, each next to its own name
         * string, which is set on its own.
         */
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * This customerid is independent of the outer bean's customerid; nothing keeps the two
         * equal.
         */
        private String customerid;
        /**
         * isdefault is a String rather than a boolean, so any text is kept and a check against it
         * needs equals, not ==.
         */
        private String isdefault;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * province, city and citycode are stored separately; setting a city code does not fill
         * city or province.
         */
        private String province;

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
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

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * AgerangeBean and LabelInterestBean declare the same eleven fields with the same types, yet
     * they are distinct classes: neither can be assigned to the other, and turning one into the
     * other takes a field-by-field copy.
     */
    public static class AgerangeBean implements Serializable{

        /**
         * action and labeltype are ints with no allowed range enforced; each reads 0 until set.
         */
        private int action;
        private long createdtimestamp;
        private String customerid;
        /**
         * expiredate is only stored; this class checks no expiry against it or against any clock.
         */
        private long expiredate;
        private String labelid;
        private int labeltype;
        private long lastmodifiedtimestamp;
        /**
         * llabel with lvalue and mlable with mvalue are separate label and value strings; setting
         * a label leaves its value untouched and null until it is set.
         */
        private String llabel;
        private String lvalue;
        private String mlable;
        private String mvalue;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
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

        public long getExpiredate() {
            return expiredate;
        }

        public void setExpiredate(long expiredate) {
            this.expiredate = expiredate;
        }

        public String getLabelid() {
            return labelid;
        }

        public void setLabelid(String labelid) {
            this.labelid = labelid;
        }

        public int getLabeltype() {
            return labeltype;
        }

        public void setLabeltype(int labeltype) {
            this.labeltype = labeltype;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }

        public String getLlabel() {
            return llabel;
        }

        public void setLlabel(String llabel) {
            this.llabel = llabel;
        }

        public String getLvalue() {
            return lvalue;
        }

        public void setLvalue(String lvalue) {
            this.lvalue = lvalue;
        }

        public String getMlable() {
            return mlable;
        }

        public void setMlable(String mlable) {
            this.mlable = mlable;
        }

        public String getMvalue() {
            return mvalue;
        }

        public void setMvalue(String mvalue) {
            this.mvalue = mvalue;
        }
    }

    /**
     * Instances sit in the outer labelInterest list; nothing here filters duplicates or null
     * entries in that list.
     */
    public static class LabelInterestBean implements Serializable{

        private int action;
        private long createdtimestamp;
        private String customerid;
        private long expiredate;
        private String labelid;
        private int labeltype;
        private long lastmodifiedtimestamp;
        private String llabel;
        private String lvalue;
        private String mlable;
        /**
         * Like AgerangeBean's fields, these start null or 0 and are changed only through their own
         * setters.
         */
        private String mvalue;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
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

        public long getExpiredate() {
            return expiredate;
        }

        public void setExpiredate(long expiredate) {
            this.expiredate = expiredate;
        }

        public String getLabelid() {
            return labelid;
        }

        public void setLabelid(String labelid) {
            this.labelid = labelid;
        }

        public int getLabeltype() {
            return labeltype;
        }

        public void setLabeltype(int labeltype) {
            this.labeltype = labeltype;
        }

        public long getLastmodifiedtimestamp() {
            return lastmodifiedtimestamp;
        }

        public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
            this.lastmodifiedtimestamp = lastmodifiedtimestamp;
        }

        public String getLlabel() {
            return llabel;
        }

        public void setLlabel(String llabel) {
            this.llabel = llabel;
        }

        public String getLvalue() {
            return lvalue;
        }

        public void setLvalue(String lvalue) {
            this.lvalue = lvalue;
        }

        public String getMlable() {
            return mlable;
        }

        public void setMlable(String mlable) {
            this.mlable = mlable;
        }

        public String getMvalue() {
            return mvalue;
        }

        public void setMvalue(String mvalue) {
            this.mvalue = mvalue;
        }
    }
}
