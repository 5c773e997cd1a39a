/*
 * Holds one page of material records read from JSON. A top-level object carries a nested search
 * object, two counts and a list of row objects, and each row can hold one nested video object. The
 * classes only store and return values: no method computes, validates or links fields, so any
 * paging arithmetic or choice among video sources happens in the caller. Fields without a
 * SerializedName annotation bind to the JSON key that matches their exact Java name, so renaming
 * such a field changes which key fills it.
 */
package com.zalrivan.gart.teacher.bean;

import com.google.gson.annotations.SerializedName;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so Gson fills any fields that base declares from the same JSON object,
 * alongside the four declared here.
 */
public class CommentMaterialBean extends BaseBean {

    /**
     * Echo of the request parameters. It is null when the JSON has no search key, because Gson
     * leaves an absent object field at its default.
     */
    private SearchBean search;
    /**
     * total and pages are copied as sent and never checked against each other, against pageSize or
     * against rows. A payload with total 25, pageSize 10 and pages 3 is stored exactly so, and so
     * is one with pages 0 and three rows.
     */
    private int total;
    private int pages;
    /**
     * Null rather than empty when the key is missing, so callers must null-check before iterating.
     * When the key is present, Gson builds a mutable list; setRows stores whatever list it is
     * given by reference, without copying.
     */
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested so Gson can create it without an enclosing CommentMaterialBean instance;
     * RowsBean and IcrmVideoDTOBean are static for the same reason.
     */
    public static class SearchBean {

        private String customerid;
        /**
         * An int, so a missing or null materialtype reads as 0 and cannot be told apart from a
         * real 0; pageNum and pageSize behave the same way.
         */
        private int materialtype;
        private int pageNum;
        private int pageSize;
        /**
         * SerializedName binds the JSON key rtncode to this field even though the Java name and
         * its getter and setter carry the X suffix. Renaming the field keeps the binding; changing
         * the annotation string breaks it.
         */
        @SerializedName("rtncode")
        private int rtncodeX;
        /**
         * Same mapping for the key rtnmsg; as a String, the field stays null when the key is
         * absent.
         */
        @SerializedName("rtnmsg")
        private String rtnmsgX;

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public int getMaterialtype() {
            return materialtype;
        }

        public void setMaterialtype(int materialtype) {
            this.materialtype = materialtype;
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

        public int getRtncodeX() {
            return rtncodeX;
        }

        public void setRtncodeX(int rtncodeX) {
            this.rtncodeX = rtncodeX;
        }

        public String getRtnmsgX() {
            return rtnmsgX;
        }

        public void setRtnmsgX(String rtnmsgX) {
            this.rtnmsgX = rtnmsgX;
        }
    }

    /**
     * One material entry. Its materialtype is a separate field from the one in SearchBean, and
     * nothing in these classes requires the two to agree.
     */
    public static class RowsBean {

        private String businessid;
        private int businesstype;
        private String content;
        /**
         * createdby is an int id and createdbyname a separate String. They are stored
         * independently, so either may be set without the other; the lastmodified pair works the
         * same way.
         */
        private int createdby;
        private String createdbyname;
        /**
         * Held as a long so values beyond the int maximum of 2147483647 are kept intact; the bean
         * neither converts nor interprets their unit.
         */
        private long createdtimestamp;
        /**
         * Nested video record. A row without video data returns null from getIcrmVideoDTO, so
         * callers must check it before reading any video field.
         */
        private IcrmVideoDTOBean icrmVideoDTO;
        private int lastmodifiedby;
        private String lastmodifiedbyname;
        private long lastmodifiedtimestamp;
        private String materialid;
        private int materialtype;
        private int status;
        private String title;//标题

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public IcrmVideoDTOBean getIcrmVideoDTO() {
            return icrmVideoDTO;
        }

        public void setIcrmVideoDTO(IcrmVideoDTOBean icrmVideoDTO) {
            this.icrmVideoDTO = icrmVideoDTO;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getMaterialid() {
            return materialid;
        }

        public void setMaterialid(String materialid) {
            this.materialid = materialid;
        }

        public int getMaterialtype() {
            return materialtype;
        }

        public void setMaterialtype(int materialtype) {
            this.materialtype = materialtype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Each row owns at most one of these. Its several video source fields are independent
         * Strings, and nothing here picks one of them or falls back when one is null.
         */
        public static class IcrmVideoDTOBean {

            private String businessid;
            private int businesstype;
            private int createdby;
            private String createdbyname;
            private long createdtimestamp;
            private String imgsrc;
            private int lastmodifiedby;
            private String lastmodifiedbyname;
            private long lastmodifiedtimestamp;
            /**
             * length is an int, so an absent value reads as 0; this class does not define its
             * unit.
             */
            private int length;
            private String soundtrack;
            private int status;
            private String videoid;
            private String videolow;
            private String videomid;
            /**
             * videosrc4k and videosrchd sit alongside videolow and videomid, and any of them may
             * be null on its own, so code choosing a source must check each one it tries.
             */
            private String videosrc4k;
            private String videosrchd;
            /**
             * videotype is an int code stored as received, with 0 when the key is absent; this
             * class attaches no meaning to its values.
             */
            private int videotype;

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }
            public String getImgsrc() {
                return imgsrc;
            }

            public void setImgsrc(String imgsrc) {
                this.imgsrc = imgsrc;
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

            public String getSoundtrack() {
                return soundtrack;
            }

            public void setSoundtrack(String soundtrack) {
                this.soundtrack = soundtrack;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getVideolow() {
                return videolow;
            }

            public void setVideolow(String videolow) {
                this.videolow = videolow;
            }

            public String getVideomid() {
                return videomid;
            }

            public void setVideomid(String videomid) {
                this.videomid = videomid;
            }

            public String getVideosrc4k() {
                return videosrc4k;
            }

            public void setVideosrc4k(String videosrc4k) {
                this.videosrc4k = videosrc4k;
            }

            public String getVideosrchd() {
                return videosrchd;
            }

            public void setVideosrchd(String videosrchd) {
                this.videosrchd = videosrchd;
            }

            public int getVideotype() {
                return videotype;
            }

            public void setVideotype(int videotype) {
                this.videotype = videotype;
            }
        }
    }
}
