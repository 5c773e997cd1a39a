package com.zalrivan.gart.teacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * One page of the teacher's online review orders.
 */
public class MarkMineBean extends BaseBean {

    private SearchBean search;
    private int total;
    private int pages;
    private List<EowsBean> rows;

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

    public List<EowsBean> getRows() {
        return rows;
    }

    public void setRows(List<EowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Paging values the query was run with.
     */
    public static class SearchBean {

        private int pageNum;
        private int pageSize;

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
     * One order, named EowsBean by the adapter that shows it. worktype 2000 is a work review whose
     * resourcetype tells images (1000) from a video (1001); any other worktype is a video call. The
     * item type follows that split. hour, minute and second count down to the accept deadline at
     * millisecond.
     */
    public static class EowsBean implements MultiItemEntity {

        private String customerworkid;
        private String referencevalue;
        private String customername;
        private String headerimg;
        private int status;
        private int worktype;
        private int resourcetype;
        private int hour;
        private int minute;
        private int second;
        private long millisecond;
        private long createdtimestamp;
        private long appointmentdate;
        private String appointmenttime;
        private VideoBean video;
        private List<SourcesBean> sources;

        /**
         * 1000 for an image review, 1001 for a video review, and the worktype itself (2001) for a
         * video call.
         */
        @Override
        public int getItemType() {
            return worktype == 2000 ? resourcetype : worktype;
        }

        public String getCustomerworkid() {
            return customerworkid;
        }

        public String getReferencevalue() {
            return referencevalue;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWorktype() {
            return worktype;
        }

        public void setWorktype(int worktype) {
            this.worktype = worktype;
        }

        public int getResourcetype() {
            return resourcetype;
        }

        public void setResourcetype(int resourcetype) {
            this.resourcetype = resourcetype;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public long getMillisecond() {
            return millisecond;
        }

        public void setMillisecond(long millisecond) {
            this.millisecond = millisecond;
        }

        public long getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(long createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public long getAppointmentdate() {
            return appointmentdate;
        }

        public void setAppointmentdate(long appointmentdate) {
            this.appointmentdate = appointmentdate;
        }

        public String getAppointmenttime() {
            return appointmenttime;
        }

        public void setAppointmenttime(String appointmenttime) {
            this.appointmenttime = appointmenttime;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<SourcesBean> getSources() {
            return sources;
        }

        public void setSources(List<SourcesBean> sources) {
            this.sources = sources;
        }

        /**
         * The reviewed video: its cover and its length in seconds.
         */
        public static class VideoBean {

            private String imgsrc;
            private long length;

            public String getImgsrc() {
                return imgsrc;
            }

            public void setImgsrc(String imgsrc) {
                this.imgsrc = imgsrc;
            }

            public long getLength() {
                return length;
            }

            public void setLength(long length) {
                this.length = length;
            }
        }

        /**
         * One reviewed image.
         */
        public static class SourcesBean {

            private String resourceurl;

            public String getResourceurl() {
                return resourceurl;
            }

            public void setResourceurl(String resourceurl) {
                this.resourceurl = resourceurl;
            }
        }
    }
}
