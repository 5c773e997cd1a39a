/*
 * Holds one teacher record as plain mutable fields with getter/setter pairs: identity and contact
 * strings, three pairs of class code and class name fields, counters, audit fields, a nested
 * OrganizationBean and a list of SchedulingpricesBean price entries. No method computes or
 * validates anything; each getter returns the field as last set, and primitives read 0 or 0.0
 * until set. The outer class and both nested classes implement Serializable, so an instance graph
 * can be written with Java serialization as long as every object in it is serializable. The nested
 * organization object and the flat organizationid and organizationname fields are stored
 * separately, and no method here keeps them in step.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and streams written before the change then fail to read
 * back with InvalidClassException. If BaseBean is not itself Serializable, its fields are skipped
 * when writing and it needs an accessible no-argument constructor for reading.
 */
public class TeacherInfoBean extends BaseBean implements Serializable {

    private String arthome;
    /**
     * coursecount, evaluationcount, fanscount, likecount and workscount are ints this class never
     * updates on its own; each holds only what a setter stored, and 0 if none did.
     */
    private int coursecount;
    /**
     * createdby and lastmodifiedby are int ids stored apart from the createdbyname and
     * lastmodifiedbyname strings; setting an id leaves its name field unchanged, so both must be
     * set together.
     */
    private int createdby;
    private String createdbyname;
    /**
     * Both timestamps are longs set from outside; this class neither fills them on creation nor
     * refreshes lastmodifiedtimestamp when another setter runs.
     */
    private long createdtimestamp;
    private String customerid;
    /**
     * directmessage is an int rather than a boolean, so its setter accepts any int value, and it
     * reads 0 when unset.
     */
    private int directmessage;
    private String email;
    private String enname;
    private int evaluationcount;
    private int fanscount;
    /**
     * gender is a free String; its setter takes any text, including null, without checking it.
     */
    private String gender;
    private String homeplace;
    private String iconimg;
    private String image;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    /**
     * The lclass, mclass and sclass code/name pairs are six independent fields; setting a code
     * does not look up or change the matching name.
     */
    private String lclasscode;
    private String lclassname;
    private String levelcn;
    private int likecount;
    private String mark;
    private String marking;
    private String master;
    private String mclasscode;
    private String mclassname;
    private String mobilenumber;
    private String name;
    /**
     * nationtype, status and teachertype are ints with no range check, so any value passes through
     * unchanged, and one that was never set reads 0.
     */
    private int nationtype;
    private String onlineteaching;
    /**
     * organization is held by reference; its getter returns the same instance, so edits made
     * through it change this bean, and nothing here compares organizationid with the nested
     * object's fields.
     */
    private OrganizationBean organization;
    private String organizationid;
    private String organizationname;
    private String profile;
    /**
     * This schedulingid is separate from the schedulingid held by each SchedulingpricesBean entry;
     * no code here checks that they match.
     */
    private String schedulingid;
    private String sclasscode;
    private String sclassname;
    private String searchkey;
    private String seo;
    private int seqencing;
    private String shareicon;
    private String sharetitle;
    private String signature;
    private String specialty;
    private String stagename;
    /**
     * staringcount is a double, unlike the int counters, so it can hold fractional values such as
     * 4.5; after arithmetic, comparing it with == can fail because of binary rounding.
     */
    private double staringcount;
    private int status;
    /**
     * subscribe and onlineteaching are Strings rather than booleans, so their getters return
     * whatever text was set, or null.
     */
    private String subscribe;
    private String teacherid;
    private int teachertype;
    private String title;
    private String viewlabe;
    private int workscount;

    /**
     * Accessors follow JavaBean naming (getX/setX for field x), which lets reflection-based
     * mappers pair each field with its getter and setter; renaming a field without its accessors
     * breaks that pairing.
     */
    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public int getTeachertype() {
        return teachertype;
    }

    public void setTeachertype(int teachertype) {
        this.teachertype = teachertype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getArthome() {
        return arthome;
    }

    public void setArthome(String arthome) {
        this.arthome = arthome;
    }

    public int getCoursecount() {
        return coursecount;
    }

    public void setCoursecount(int coursecount) {
        this.coursecount = coursecount;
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

    public int getDirectmessage() {
        return directmessage;
    }

    public void setDirectmessage(int directmessage) {
        this.directmessage = directmessage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public int getEvaluationcount() {
        return evaluationcount;
    }

    public void setEvaluationcount(int evaluationcount) {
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

    public String getHomeplace() {
        return homeplace;
    }

    public void setHomeplace(String homeplace) {
        this.homeplace = homeplace;
    }

    public String getIconimg() {
        return iconimg;
    }

    public void setIconimg(String iconimg) {
        this.iconimg = iconimg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getLclasscode() {
        return lclasscode;
    }

    public void setLclasscode(String lclasscode) {
        this.lclasscode = lclasscode;
    }

    public String getLclassname() {
        return lclassname;
    }

    public void setLclassname(String lclassname) {
        this.lclassname = lclassname;
    }

    public String getLevelcn() {
        return levelcn;
    }

    public void setLevelcn(String levelcn) {
        this.levelcn = levelcn;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getMclasscode() {
        return mclasscode;
    }

    public void setMclasscode(String mclasscode) {
        this.mclasscode = mclasscode;
    }

    public String getMclassname() {
        return mclassname;
    }

    public void setMclassname(String mclassname) {
        this.mclassname = mclassname;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNationtype() {
        return nationtype;
    }

    public void setNationtype(int nationtype) {
        this.nationtype = nationtype;
    }

    public String getOnlineteaching() {
        return onlineteaching;
    }

    public void setOnlineteaching(String onlineteaching) {
        this.onlineteaching = onlineteaching;
    }

    /**
     * Returns the stored instance, not a copy, and returns null until setOrganization has been
     * called.
     */
    public OrganizationBean getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSchedulingid() {
        return schedulingid;
    }

    public void setSchedulingid(String schedulingid) {
        this.schedulingid = schedulingid;
    }

    public String getSclasscode() {
        return sclasscode;
    }

    public void setSclasscode(String sclasscode) {
        this.sclasscode = sclasscode;
    }

    public String getSclassname() {
        return sclassname;
    }

    public void setSclassname(String sclassname) {
        this.sclassname = sclassname;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getSeo() {
        return seo;
    }

    public void setSeo(String seo) {
        this.seo = seo;
    }

    public int getSeqencing() {
        return seqencing;
    }

    public void setSeqencing(int seqencing) {
        this.seqencing = seqencing;
    }

    public String getShareicon() {
        return shareicon;
    }

    public void setShareicon(String shareicon) {
        this.shareicon = shareicon;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    public double getStaringcount() {
        return staringcount;
    }

    public void setStaringcount(double staringcount) {
        this.staringcount = staringcount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewlabe() {
        return viewlabe;
    }

    public void setViewlabe(String viewlabe) {
        this.viewlabe = viewlabe;
    }

    public int getWorkscount() {
        return workscount;
    }

    public void setWorkscount(int workscount) {
        this.workscount = workscount;
    }

    /**
     * Declared after the accessors and written with the qualified name
     * TeacherInfoBean.SchedulingpricesBean, which is the same type the accessors name as
     * SchedulingpricesBean; it stays null until setSchedulingprices runs, so callers must check
     * before iterating.
     */
    private List<TeacherInfoBean.SchedulingpricesBean> schedulingprices;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<SchedulingpricesBean> getSchedulingprices() {
        return schedulingprices;
    }

    /**
     * Stores the caller's list reference; for Java serialization that list object must itself be
     * serializable (ArrayList is), or writing this bean throws NotSerializableException.
     */
    public void setSchedulingprices(List<SchedulingpricesBean> schedulingprices) {
        this.schedulingprices = schedulingprices;
    }

    /**
     * Static nested class, so it can be built without an outer TeacherInfoBean; it implements
     * Serializable itself, which the organization field needs for the outer bean to serialize.
     */
    public static class OrganizationBean implements Serializable {

        /**
         * address, city, contacts, contactsphone and contactsrolecn are free Strings with no
         * format checks, and each reads null until set.
         */
        private String address;
        private String businesshours;
        private String city;
        private String contacts;
        private String contactsphone;
        private String contactsrolecn;
        /**
         * These audit fields are the organization's own values; setting the teacher's createdby or
         * timestamps leaves them unchanged.
         */
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private int evaluationcount;
        private int fanscount;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * locationx and locationy are doubles that default to 0.0, so an organization whose
         * location was never set reads (0.0, 0.0) and cannot be told apart from one set to those
         * values.
         */
        private double locationx;
        private double locationy;
        private String logo;
        private int membernumber;
        private String name;
        private String profile;
        /**
         * A double like the teacher's staringcount, but a separate value; neither is derived from
         * the other.
         */
        private double staringcount;
        private int status;
        private String teaminfoid;
        /**
         * tearmtype and status are ints stored without checks, 0 when unset.
         */
        private int tearmtype;
        private int worksnumber;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsphone() {
            return contactsphone;
        }

        public void setContactsphone(String contactsphone) {
            this.contactsphone = contactsphone;
        }

        public String getContactsrolecn() {
            return contactsrolecn;
        }

        public void setContactsrolecn(String contactsrolecn) {
            this.contactsrolecn = contactsrolecn;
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

        public int getEvaluationcount() {
            return evaluationcount;
        }

        public void setEvaluationcount(int evaluationcount) {
            this.evaluationcount = evaluationcount;
        }

        public int getFanscount() {
            return fanscount;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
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

        public double getLocationx() {
            return locationx;
        }

        public void setLocationx(double locationx) {
            this.locationx = locationx;
        }

        public double getLocationy() {
            return locationy;
        }

        public void setLocationy(double locationy) {
            this.locationy = locationy;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getMembernumber() {
            return membernumber;
        }

        public void setMembernumber(int membernumber) {
            this.membernumber = membernumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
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

        public String getTeaminfoid() {
            return teaminfoid;
        }

        public void setTeaminfoid(String teaminfoid) {
            this.teaminfoid = teaminfoid;
        }

        public int getTearmtype() {
            return tearmtype;
        }

        public void setTearmtype(int tearmtype) {
            this.tearmtype = tearmtype;
        }

        public int getWorksnumber() {
            return worksnumber;
        }

        public void setWorksnumber(int worksnumber) {
            this.worksnumber = worksnumber;
        }
    }

    /**
     * Static nested Serializable class for one entry of schedulingprices; each entry is an
     * independent object with its own audit fields and its own schedulingid.
     */
    public static class SchedulingpricesBean implements Serializable {

        /**
         * type is the only field here with a starting value: a new entry reads "N" until setType
         * runs, and setType(null) stores null rather than restoring "N".
         */
        private String type="N";
        private int bonuspoint;
        /**
         * costprice and sellingprice are doubles, so sums can carry binary rounding error; for
         * example 0.1 + 0.2 gives 0.30000000000000004, so totals built from these need rounding
         * before display or comparison.
         */
        private double costprice;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private String infomessage;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        /**
         * learning, limitcount, bonuspoint, rewardpoints and maxrewardpoints are ints with no
         * checks, and nothing here compares any of them with another.
         */
        private int learning;
        private int limitcount;
        private int maxrewardpoints;
        private String productid;
        private int rewardpoints;
        private String schedulingid;
        private String schedulingpriceid;
        /**
         * schedulingtype and schedulingvalue are ints stored as given; the class does not
         * interpret one in terms of the other.
         */
        private int schedulingtype;
        private int schedulingvalue;
        private double sellingprice;
        /**
         * taxpercent is an int, so it holds whole numbers only and a value such as 6.5 cannot be
         * stored; taxtype is a separate int that is not checked against it.
         */
        private int taxpercent;
        private int taxtype;
        private String thirdskuid;
        /**
         * valid is a String rather than a boolean, so its getter returns the set text or null.
         */
        private String valid;

        /**
         * Returns null only after setType(null); otherwise it returns "N" or the last value set.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getBonuspoint() {
            return bonuspoint;
        }

        public void setBonuspoint(int bonuspoint) {
            this.bonuspoint = bonuspoint;
        }

        public double getCostprice() {
            return costprice;
        }

        public void setCostprice(double costprice) {
            this.costprice = costprice;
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

        public String getInfomessage() {
            return infomessage;
        }

        public void setInfomessage(String infomessage) {
            this.infomessage = infomessage;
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

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public int getLimitcount() {
            return limitcount;
        }

        public void setLimitcount(int limitcount) {
            this.limitcount = limitcount;
        }

        public int getMaxrewardpoints() {
            return maxrewardpoints;
        }

        public void setMaxrewardpoints(int maxrewardpoints) {
            this.maxrewardpoints = maxrewardpoints;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public int getRewardpoints() {
            return rewardpoints;
        }

        public void setRewardpoints(int rewardpoints) {
            this.rewardpoints = rewardpoints;
        }

        public String getSchedulingid() {
            return schedulingid;
        }

        public void setSchedulingid(String schedulingid) {
            this.schedulingid = schedulingid;
        }

        public String getSchedulingpriceid() {
            return schedulingpriceid;
        }

        public void setSchedulingpriceid(String schedulingpriceid) {
            this.schedulingpriceid = schedulingpriceid;
        }

        public int getSchedulingtype() {
            return schedulingtype;
        }

        public void setSchedulingtype(int schedulingtype) {
            this.schedulingtype = schedulingtype;
        }

        public int getSchedulingvalue() {
            return schedulingvalue;
        }

        public void setSchedulingvalue(int schedulingvalue) {
            this.schedulingvalue = schedulingvalue;
        }

        public double getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(double sellingprice) {
            this.sellingprice = sellingprice;
        }

        public int getTaxpercent() {
            return taxpercent;
        }

        public void setTaxpercent(int taxpercent) {
            this.taxpercent = taxpercent;
        }

        public int getTaxtype() {
            return taxtype;
        }

        public void setTaxtype(int taxtype) {
            this.taxtype = taxtype;
        }

        public String getThirdskuid() {
            return thirdskuid;
        }

        public void setThirdskuid(String thirdskuid) {
            this.thirdskuid = thirdskuid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }
    }
}
