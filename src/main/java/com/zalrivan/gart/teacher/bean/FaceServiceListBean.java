/*
 * Holds a list of rows, each a flat set of fields about one service entry: teacher, class codes,
 * approval data, counts, commissions, start and end dates. Each row in turn holds a list of
 * SchedulingpriceDTOsBean price entries. Data moves one way: whatever builds the object calls the
 * setters, and readers walk rows, then each row's price list, through the getters. No member
 * computes, validates or copies anything, so both lists are exactly the references passed in and
 * are null until set. All three classes implement Serializable, and the two nested ones are
 * static, so a single row or price entry can stand alone.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in either nested class. The runtime derives one from
 * each class's fields, so changing any field list breaks deserializing instances written before
 * the change.
 */
public class FaceServiceListBean extends BaseBean implements Serializable {

    /**
     * Null until setRows is called. A caller iterating getRows must check for null, which is
     * distinct from an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list object itself, so adding to or clearing that list later changes what
     * getRows returns.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class with no outer reference. Serializing a row also serializes its
     * schedulingpriceDTOs list, which works because SchedulingpriceDTOsBean is Serializable,
     * provided the List implementation is too.
     */
    public static class RowsBean implements Serializable {
        /**
         * address : string
         * schedulingtype : 1
         * answerstype : string
         * approvalby : 1000
         * approvalbyname : string
         * approvalstatus : 0
         * approvaltime : 1579508818761
         * createdby : 0
         * createdbyname : string
         * createdtimestamp : 1579508818761
         * devotetype : 0
         * enddate : 1579508818761
         * evaluationcount : 0
         * fcommissions : 0
         * iart : 0
         * languages : 0
         * lastmodifiedby : 0
         * lastmodifiedbyname : string
         * lastmodifiedtimestamp : 1579508818761
         * lclasscode : string
         * lclassname : 6654
         * level : 0
         * mclasscode : string
         * mclassname : string
         * name : string
         * platformcommission : 0
         * profile : string
         * rangeset : 0
         * salecount : 0
         * schedulingid : string
         * sclasscode : string
         * sclassname : string
         * scommissions : 0
         * searchkey : string
         * seqencing : 0
         * servecount : 0
         * sharetitle : string
         * signature : string
         * staringcount : 0.0
         * startdate : 1579508818761
         * state : 0
         * taxcode : string
         * taxname : string
         * tcommissions : 0
         * teacherid : string
         * teachername : string
         * valid : string
         * yelp : string
         */

        private String address;
        /**
         * schedulingtype and schedulingid also appear on each SchedulingpriceDTOsBean. Those
         * copies are not linked to these, so nothing checks that a price entry matches its row.
         */
        private int schedulingtype;
        private String answerstype;
        /**
         * approvalby is an int id and approvalbyname a String, set independently of each other and
         * of approvalstatus and approvaltime. Changing one leaves the others as they were.
         */
        private int approvalby;
        private String approvalbyname;
        private int approvalstatus;
        /**
         * This field is long because the sample value 1579508818761 is above int's maximum of
         * 2147483647. The same holds for createdtimestamp, enddate, lastmodifiedtimestamp and
         * startdate.
         */
        private long approvaltime;
        private int createdby;
        private String createdbyname;
        private long createdtimestamp;
        private int devotetype;
        /**
         * startdate and enddate have separate setters, and nothing checks that enddate is not
         * before startdate.
         */
        private long enddate;
        private int evaluationcount;
        /**
         * fcommissions, scommissions, tcommissions and platformcommission are ints and hold whole
         * numbers only. Casting a fractional amount such as 7.8 to int stores 7.
         */
        private int fcommissions;
        /**
         * iart is a String, so a caller treating it as a number has to parse it.
         */
        private String iart;
        private int languages;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String lclasscode;
        private String lclassname;
        private int level;
        private String mclasscode;
        private String mclassname;
        private String name;
        private int platformcommission;
        private String profile;
        private int rangeset;
        /**
         * salecount, servecount and evaluationcount are plain ints supplied from outside. None is
         * incremented or derived in this class.
         */
        private int salecount;
        private String schedulingid;
        private String sclasscode;
        private String sclassname;
        private int scommissions;
        private String searchkey;
        /**
         * seqencing is only stored, and nothing here sorts rows by it. The order of getRows is the
         * order of the list as supplied.
         */
        private int seqencing;
        private int servecount;
        private String sharetitle;
        private String signature;
        /**
         * staringcount is a double and can hold fractions such as 4.5. Exact == comparisons on
         * computed values can miss, because 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double staringcount;
        private long startdate;
        private int state;
        private String taxcode;
        private String taxname;
        private int tcommissions;
        private String teacherid;
        private String teachername;
        /**
         * valid is a String here and in the price entries, not a boolean. This class does not
         * check which values it takes.
         */
        private String valid;
        private String yelp;
        /**
         * Null until set, and it holds the caller's list reference unchanged.
         */
        private List<SchedulingpriceDTOsBean> schedulingpriceDTOs;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSchedulingtype() {
            return schedulingtype;
        }

        public void setSchedulingtype(int schedulingtype) {
            this.schedulingtype = schedulingtype;
        }

        public String getAnswerstype() {
            return answerstype;
        }

        public void setAnswerstype(String answerstype) {
            this.answerstype = answerstype;
        }

        public int getApprovalby() {
            return approvalby;
        }

        public void setApprovalby(int approvalby) {
            this.approvalby = approvalby;
        }

        public String getApprovalbyname() {
            return approvalbyname;
        }

        public void setApprovalbyname(String approvalbyname) {
            this.approvalbyname = approvalbyname;
        }

        public int getApprovalstatus() {
            return approvalstatus;
        }

        public void setApprovalstatus(int approvalstatus) {
            this.approvalstatus = approvalstatus;
        }

        public long getApprovaltime() {
            return approvaltime;
        }

        public void setApprovaltime(long approvaltime) {
            this.approvaltime = approvaltime;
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

        public int getDevotetype() {
            return devotetype;
        }

        public void setDevotetype(int devotetype) {
            this.devotetype = devotetype;
        }

        public long getEnddate() {
            return enddate;
        }

        public void setEnddate(long enddate) {
            this.enddate = enddate;
        }

        public int getEvaluationcount() {
            return evaluationcount;
        }

        public void setEvaluationcount(int evaluationcount) {
            this.evaluationcount = evaluationcount;
        }

        public int getFcommissions() {
            return fcommissions;
        }

        public void setFcommissions(int fcommissions) {
            this.fcommissions = fcommissions;
        }

        public String getIart() {
            return iart;
        }

        public void setIart(String iart) {
            this.iart = iart;
        }

        public int getLanguages() {
            return languages;
        }

        public void setLanguages(int languages) {
            this.languages = languages;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlatformcommission() {
            return platformcommission;
        }

        public void setPlatformcommission(int platformcommission) {
            this.platformcommission = platformcommission;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getRangeset() {
            return rangeset;
        }

        public void setRangeset(int rangeset) {
            this.rangeset = rangeset;
        }

        public int getSalecount() {
            return salecount;
        }

        public void setSalecount(int salecount) {
            this.salecount = salecount;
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

        public int getScommissions() {
            return scommissions;
        }

        public void setScommissions(int scommissions) {
            this.scommissions = scommissions;
        }

        public String getSearchkey() {
            return searchkey;
        }

        public void setSearchkey(String searchkey) {
            this.searchkey = searchkey;
        }

        public int getSeqencing() {
            return seqencing;
        }

        public void setSeqencing(int seqencing) {
            this.seqencing = seqencing;
        }

        public int getServecount() {
            return servecount;
        }

        public void setServecount(int servecount) {
            this.servecount = servecount;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public void setSharetitle(String sharetitle) {
            this.sharetitle = sharetitle;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public double getStaringcount() {
            return staringcount;
        }

        public void setStaringcount(double staringcount) {
            this.staringcount = staringcount;
        }

        public long getStartdate() {
            return startdate;
        }

        public void setStartdate(long startdate) {
            this.startdate = startdate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public int getTcommissions() {
            return tcommissions;
        }

        public void setTcommissions(int tcommissions) {
            this.tcommissions = tcommissions;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getYelp() {
            return yelp;
        }

        public void setYelp(String yelp) {
            this.yelp = yelp;
        }

        public List<SchedulingpriceDTOsBean> getSchedulingpriceDTOs() {
            return schedulingpriceDTOs;
        }

        /**
         * Replaces the whole list reference. A previous list is dropped, not merged, and passing
         * null empties the field.
         */
        public void setSchedulingpriceDTOs(List<SchedulingpriceDTOsBean> schedulingpriceDTOs) {
            this.schedulingpriceDTOs = schedulingpriceDTOs;
        }

        /**
         * Static nested inside RowsBean, so it needs no RowsBean or FaceServiceListBean instance.
         * Nothing in it points back to its row except the schedulingid string value.
         */
        public static class SchedulingpriceDTOsBean implements Serializable {
            /**
             * costprice : 0
             * createdby : 0
             * createdbyname : string
             * createdtimestamp : 0
             * devotetype : 0
             * infomessage : string
             * lastmodifiedby : 0
             * lastmodifiedbyname : string
             * lastmodifiedtimestamp : 0
             * productid : string
             * schedulingid : string
             * schedulingpriceid : string
             * schedulingtype : 0
             * schedulingvalue : 0
             * sellingprice : 0.0
             * valid : string
             */

            private int costprice;
            private int createdby;
            private String createdbyname;
            private long createdtimestamp;
            private int devotetype;
            private String infomessage;
            private int lastmodifiedby;
            private String lastmodifiedbyname;
            private long lastmodifiedtimestamp;
            private String productid;
            private String schedulingid;
            private String schedulingpriceid;
            private int schedulingtype;
            private int schedulingvalue;
            /**
             * costprice is an int while sellingprice is a double, so their difference is a double.
             * For example, sellingprice 12.5 minus costprice 10 gives 2.5.
             */
            private double sellingprice;
            private String valid;

            public int getCostprice() {
                return costprice;
            }

            /**
             * Takes an int, so a caller holding a fractional cost must convert first. The cast
             * (int) 9.99 truncates to 9.
             */
            public void setCostprice(int costprice) {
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

            public int getDevotetype() {
                return devotetype;
            }

            public void setDevotetype(int devotetype) {
                this.devotetype = devotetype;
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

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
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

            public String getValid() {
                return valid;
            }

            /**
             * Assigns the argument as given, like every setter in these nested classes, so null is
             * accepted and getValid then returns null.
             */
            public void setValid(String valid) {
                this.valid = valid;
            }
        }
    }
}
