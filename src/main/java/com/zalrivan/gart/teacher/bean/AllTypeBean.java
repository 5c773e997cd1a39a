/*
 * Holds one record and a list of nested ClasscodesBean records as plain data: the outer bean
 * carries codes, names, three commission amounts, tax fields and a set of string flags, and each
 * nested entry repeats those fields with a few extras. Neither class computes, validates or
 * converts anything. Every setter stores its argument as given and every getter returns the stored
 * value, so whoever fills the bean decides which fields matter. No call order is required, and any
 * field left unset keeps its Java default.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

public class AllTypeBean extends BaseBean {

    /**
     * String fields start as null and stay null until their setter runs, so code reading
     * classcodeenname, classcodename or the other text fields must allow for a missing value.
     */
    private String classcodeenname;
    private String classcodeid;
    private String classcodename;
    private String classcodenamepc;
    /**
     * classtype, level, status, seqencing and unit are primitive ints, so an unset value reads as
     * 0 and cannot be told apart from an explicit 0.
     */
    private int classtype;
    private String description;
    private String display;
    /**
     * fcommissions, scommissions and tcommissions are doubles with no rounding or range check; a
     * value never set reads as 0.0, and binary floating point holds decimals only approximately,
     * for example 0.1 + 0.2 gives 0.30000000000000004, so sums built from these can show tiny
     * errors.
     */
    private double fcommissions;
    private int level;
    private String mark;
    /**
     * parentid and topid are plain strings; nothing here checks that they match the classcodeid of
     * another record or of an entry in classcodes.
     */
    private String parentid;
    /**
     * practice, privateclass, scheduling, display, vippractice and shownavigationbar are free-form
     * strings; this class attaches no meaning to their values and never compares them.
     */
    private String practice;
    private String privateclass;
    private String scheduling;
    private double scommissions;
    private String searchkey;
    private int seqencing;
    private int status;
    private String taxcode;
    private String taxname;
    private double tcommissions;
    private String toolid;
    private String topid;
    private int unit;
    private String vippractice;
    private String shownavigationbar;
    /**
     * classcodes is null until setClasscodes runs, so readers must handle both a null list and an
     * empty one before iterating.
     */
    private List<ClasscodesBean> classcodes;

    public String getClasscodeenname() {
        return classcodeenname;
    }

    public void setClasscodeenname(String classcodeenname) {
        this.classcodeenname = classcodeenname;
    }

    public String getClasscodeid() {
        return classcodeid;
    }

    public void setClasscodeid(String classcodeid) {
        this.classcodeid = classcodeid;
    }

    public String getClasscodename() {
        return classcodename;
    }

    public void setClasscodename(String classcodename) {
        this.classcodename = classcodename;
    }

    public String getClasscodenamepc() {
        return classcodenamepc;
    }

    public void setClasscodenamepc(String classcodenamepc) {
        this.classcodenamepc = classcodenamepc;
    }

    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Returns the outer value only; each nested entry keeps its own fcommissions, and nothing
     * keeps the two in step.
     */
    public double getFcommissions() {
        return fcommissions;
    }

    public void setFcommissions(double fcommissions) {
        this.fcommissions = fcommissions;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getPrivateclass() {
        return privateclass;
    }

    public void setPrivateclass(String privateclass) {
        this.privateclass = privateclass;
    }

    public String getScheduling() {
        return scheduling;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public double getScommissions() {
        return scommissions;
    }

    public void setScommissions(double scommissions) {
        this.scommissions = scommissions;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    /**
     * The accessors keep the field's spelling, so the property name seen through them is seqencing
     * as well.
     */
    public int getSeqencing() {
        return seqencing;
    }

    public void setSeqencing(int seqencing) {
        this.seqencing = seqencing;
    }

    public String getShownavigationbar() {
        return shownavigationbar;
    }

    public void setShownavigationbar(String shownavigationbar) {
        this.shownavigationbar = shownavigationbar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaxcode() {
        return taxcode;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }

    public String getTaxname() {
        return taxname;
    }

    public void setTaxname(String taxname) {
        this.taxname = taxname;
    }

    public double getTcommissions() {
        return tcommissions;
    }

    public void setTcommissions(double tcommissions) {
        this.tcommissions = tcommissions;
    }

    public String getToolid() {
        return toolid;
    }

    public void setToolid(String toolid) {
        this.toolid = toolid;
    }

    public String getTopid() {
        return topid;
    }

    public void setTopid(String topid) {
        this.topid = topid;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getVippractice() {
        return vippractice;
    }

    public void setVippractice(String vippractice) {
        this.vippractice = vippractice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<ClasscodesBean> getClasscodes() {
        return classcodes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setClasscodes(List<ClasscodesBean> classcodes) {
        this.classcodes = classcodes;
    }

    /**
     * Static nested type used for each entry of classcodes; being static, it holds no reference to
     * an outer AllTypeBean and can be created and kept on its own. It repeats every outer field
     * except classcodes and adds highlogo, levellogo, logo, vipcard and platformcommission.
     * Because it has no list of its own, the nesting stops at one level.
     */
    public static class ClasscodesBean {

        private String classcodeenname;
        private String classcodeid;
        private String classcodename;
        private String classcodenamepc;
        private int classtype;
        private String description;
        private String display;
        private double fcommissions;
        /**
         * highlogo, levellogo and logo are unchecked strings, null until set; no format is
         * enforced on them.
         */
        private String highlogo;
        private int level;
        private String levellogo;
        private String logo;
        private String mark;
        private String parentid;
        private String practice;
        private String privateclass;
        private String scheduling;
        private double scommissions;
        private String searchkey;
        private int seqencing;
        private int status;
        private String taxcode;
        private String taxname;
        private double tcommissions;
        private String toolid;
        private String topid;
        private int unit;
        /**
         * vipcard is stored as given; this class attaches no meaning to its value.
         */
        private String vipcard;
        private String vippractice;
        /**
         * platformcommission is an int, unlike the three double commission fields, so it holds
         * whole numbers only; a fractional value must be converted by the caller before
         * setPlatformcommission accepts it.
         */
        private int platformcommission;
        private String shownavigationbar;

        public String getClasscodeenname() {
            return classcodeenname;
        }

        public void setClasscodeenname(String classcodeenname) {
            this.classcodeenname = classcodeenname;
        }

        public String getClasscodeid() {
            return classcodeid;
        }

        public void setClasscodeid(String classcodeid) {
            this.classcodeid = classcodeid;
        }

        public String getClasscodename() {
            return classcodename;
        }

        public void setClasscodename(String classcodename) {
            this.classcodename = classcodename;
        }

        public String getClasscodenamepc() {
            return classcodenamepc;
        }

        public void setClasscodenamepc(String classcodenamepc) {
            this.classcodenamepc = classcodenamepc;
        }

        public int getClasstype() {
            return classtype;
        }

        public void setClasstype(int classtype) {
            this.classtype = classtype;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        /**
         * Independent of the outer bean's fcommissions; setting one never changes the other.
         */
        public double getFcommissions() {
            return fcommissions;
        }

        public void setFcommissions(double fcommissions) {
            this.fcommissions = fcommissions;
        }

        public String getHighlogo() {
            return highlogo;
        }

        public void setHighlogo(String highlogo) {
            this.highlogo = highlogo;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevellogo() {
            return levellogo;
        }

        public void setLevellogo(String levellogo) {
            this.levellogo = levellogo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getPractice() {
            return practice;
        }

        public void setPractice(String practice) {
            this.practice = practice;
        }

        public String getPrivateclass() {
            return privateclass;
        }

        public void setPrivateclass(String privateclass) {
            this.privateclass = privateclass;
        }

        public String getScheduling() {
            return scheduling;
        }

        public void setScheduling(String scheduling) {
            this.scheduling = scheduling;
        }

        public double getScommissions() {
            return scommissions;
        }

        public void setScommissions(double scommissions) {
            this.scommissions = scommissions;
        }

        public String getSearchkey() {
            return searchkey;
        }

        public void setSearchkey(String searchkey) {
            this.searchkey = searchkey;
        }

        /**
         * Same spelling as the outer accessor, so both types expose a property named seqencing.
         */
        public int getSeqencing() {
            return seqencing;
        }

        public void setSeqencing(int seqencing) {
            this.seqencing = seqencing;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTaxcode() {
            return taxcode;
        }

        public void setTaxcode(String taxcode) {
            this.taxcode = taxcode;
        }

        public String getTaxname() {
            return taxname;
        }

        public void setTaxname(String taxname) {
            this.taxname = taxname;
        }

        public double getTcommissions() {
            return tcommissions;
        }

        public void setTcommissions(double tcommissions) {
            this.tcommissions = tcommissions;
        }

        public String getToolid() {
            return toolid;
        }

        public void setToolid(String toolid) {
            this.toolid = toolid;
        }

        public String getTopid() {
            return topid;
        }

        public void setTopid(String topid) {
            this.topid = topid;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public String getVippractice() {
            return vippractice;
        }

        public void setVippractice(String vippractice) {
            this.vippractice = vippractice;
        }

        public String getVipcard() {
            return vipcard;
        }

        public void setVipcard(String vipcard) {
            this.vipcard = vipcard;
        }

        /**
         * Returns 0 when the field was never set, the same as an explicit 0.
         */
        public int getPlatformcommission() {
            return platformcommission;
        }

        public void setPlatformcommission(int platformcommission) {
            this.platformcommission = platformcommission;
        }

        public String getShownavigationbar() {
            return shownavigationbar;
        }

        public void setShownavigationbar(String shownavigationbar) {
            this.shownavigationbar = shownavigationbar;
        }
    }
}
