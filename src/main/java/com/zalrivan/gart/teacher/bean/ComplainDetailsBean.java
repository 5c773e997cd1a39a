/*
 * Carries one complaint record and its related data as a Serializable object tree: the outer bean
 * holds comment, scoring and organization fields, one nested complaint object and a list of source
 * entries. Every class in the tree implements Serializable. Java serialization needs this because
 * writing the outer object also writes complaintdto and each list element, and any member that is
 * not Serializable makes the write fail with NotSerializableException. No method computes
 * anything; getters and setters store and return references as given.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from this class's members.
 * Adding, removing or retyping a field therefore makes bytes written under the old layout fail to
 * read back with InvalidClassException. If BaseBean is not itself Serializable, its fields are not
 * written, and it needs an accessible no-arg constructor for reading back.
 */
public class ComplainDetailsBean extends BaseBean implements Serializable{

    private String businessid;
    private String businessname;
    private int businesstype;
    private String commentid;
    /**
     * A single nested object, null when absent. It repeats businessid, businesstype, customerid
     * and the timestamp fields that the outer bean also has, and nothing keeps the two copies
     * equal.
     */
    private ComplaintdtoBean complaintdto;
    private String content;
    /**
     * Long timestamps are stored as received; no unit or time zone is applied here.
     */
    private long createdtimestamp;
    private String customerid;
    private String headerimg;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;
    private String nickname;
    private String organizationid;
    private String organizationname;
    /**
     * score is an int and star a double, so a fractional rating such as 4.5 survives only in star.
     * The two are independent, and nothing derives one from the other.
     */
    private int score;
    /**
     * selected is a String, not a boolean, so it holds whatever text was supplied and is null when
     * unset.
     */
    private String selected;
    private double star;
    private String teacherid;
    /**
     * Null until set. setComplaintsources stores the list as given, so the list's runtime type and
     * every element must be Serializable, or serializing the bean fails.
     */
    private List<ComplaintsourcesBean> complaintsources;

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public ComplaintdtoBean getComplaintdto() {
        return complaintdto;
    }

    public void setComplaintdto(ComplaintdtoBean complaintdto) {
        this.complaintdto = complaintdto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public List<ComplaintsourcesBean> getComplaintsources() {
        return complaintsources;
    }

    public void setComplaintsources(List<ComplaintsourcesBean> complaintsources) {
        this.complaintsources = complaintsources;
    }

    /**
     * Static nested and Serializable so it is written as part of the outer bean without capturing
     * a hidden reference to an outer instance, as a non-static inner class would.
     */
    public static class ComplaintdtoBean implements Serializable{

        private String businessid;
        private int businesstype;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        /**
         * A field with this same name appears in each ComplaintsourcesBean; nothing in these
         * classes checks that the values match.
         */
        private String customercomplaintid;
        private String customerid;
        private String customername;
        private String description;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String membershiplevelexternalname;
        private String membershiplevelid;
        /**
         * priorityid and status are ints, so they read as 0 until set; their meaning comes from
         * whatever supplies the data.
         */
        private int priorityid;
        private int status;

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

        public String getCustomercomplaintid() {
            return customercomplaintid;
        }

        public void setCustomercomplaintid(String customercomplaintid) {
            this.customercomplaintid = customercomplaintid;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getMembershiplevelexternalname() {
            return membershiplevelexternalname;
        }

        public void setMembershiplevelexternalname(String membershiplevelexternalname) {
            this.membershiplevelexternalname = membershiplevelexternalname;
        }

        public String getMembershiplevelid() {
            return membershiplevelid;
        }

        public void setMembershiplevelid(String membershiplevelid) {
            this.membershiplevelid = membershiplevelid;
        }

        public int getPriorityid() {
            return priorityid;
        }

        public void setPriorityid(int priorityid) {
            this.priorityid = priorityid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One entry of the complaintsources list. sourcetype is an int code and sourceurl a String,
     * both stored as given, with no check that the URL is well formed.
     */
    public static class ComplaintsourcesBean implements Serializable{

        private String complaintsourceid;
        private String customercomplaintid;
        private String customerid;
        private String customername;
        private int sourcetype;
        private String sourceurl;

        public String getComplaintsourceid() {
            return complaintsourceid;
        }

        public void setComplaintsourceid(String complaintsourceid) {
            this.complaintsourceid = complaintsourceid;
        }

        public String getCustomercomplaintid() {
            return customercomplaintid;
        }

        public void setCustomercomplaintid(String customercomplaintid) {
            this.customercomplaintid = customercomplaintid;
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

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public String getSourceurl() {
            return sourceurl;
        }

        public void setSourceurl(String sourceurl) {
            this.sourceurl = sourceurl;
        }
    }

}
