/*
 * Builds a scheduling request from an id, a rangeset, a scheduling type, an address id and a
 * holiday flag. It also carries three lists: price entries in SchdulingDTO, weekly time windows in
 * WeekWorkDTO and holiday strings. None of these classes validates or links its fields, and list
 * setters keep the caller's reference. Unlike the sign-record bean, nothing here implements
 * Serializable or uses a Gson annotation, so any mapper that works by field name sees names such
 * as schedulingpriceDTOs and weekWorkDTOS exactly as spelled.
 */
package com.zalrivan.gart.teacher.bean;

import java.util.List;

public class CreateFaceServiceQuestBean {

    private String schedulingid;
    private String rangeset;
    /**
     * A plain int that also appears in CreateOnlineServiceQuestBean; neither class restricts its
     * values.
     */
    private int schedulingtype;
    private String addressid;
    /**
     * Kept apart from the holidays list, so a flag value and an empty or null list can coexist
     * without any check here.
     */
    private int holidayflag;
    /**
     * Null until set; the nested type name SchdulingDTO is used as spelled.
     */
    private List<SchdulingDTO> schedulingpriceDTOs;
    private List<WeekWorkDTO> weekWorkDTOS;
    /**
     * Held as raw strings with no format check, so the caller decides how dates or other values
     * are written.
     */
    private List<String> holidays;

    public String getSchedulingid() {
        return schedulingid;
    }

    public void setSchedulingid(String schedulingid) {
        this.schedulingid = schedulingid;
    }

    public String getRangeset() {
        return rangeset;
    }

    public void setRangeset(String rangeset) {
        this.rangeset = rangeset;
    }

    public int getSchedulingtype() {
        return schedulingtype;
    }

    public void setSchedulingtype(int schedulingtype) {
        this.schedulingtype = schedulingtype;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public int getHolidayflag() {
        return holidayflag;
    }

    public void setHolidayflag(int holidayflag) {
        this.holidayflag = holidayflag;
    }

    public List<SchdulingDTO> getSchedulingpriceDTOs() {
        return schedulingpriceDTOs;
    }

    public void setSchedulingpriceDTOs(List<SchdulingDTO> schedulingpriceDTOs) {
        this.schedulingpriceDTOs = schedulingpriceDTOs;
    }

    public List<WeekWorkDTO> getWeekWorkDTOS() {
        return weekWorkDTOS;
    }

    public void setWeekWorkDTOS(List<WeekWorkDTO> weekWorkDTOS) {
        this.weekWorkDTOS = weekWorkDTOS;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * One price entry, with the same four fields as CreateOnlineServiceQuestBean except
     * schedulingtype, which lives on the enclosing request instead.
     */
    public static class SchdulingDTO {

        private String schedulingpriceid;
        /**
         * An int, so it holds no fractional part; the unit is not defined in this class.
         */
        private int sellingprice;
        private int schedulingvalue;
        private int devotetype;
        /**
         * A String, not a boolean, so whatever text the caller sets is sent as is.
         */
        private String valid;

        public String getSchedulingpriceid() {
            return schedulingpriceid;
        }

        public void setSchedulingpriceid(String schedulingpriceid) {
            this.schedulingpriceid = schedulingpriceid;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public int getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(int sellingprice) {
            this.sellingprice = sellingprice;
        }

        public int getSchedulingvalue() {
            return schedulingvalue;
        }

        public void setSchedulingvalue(int schedulingvalue) {
            this.schedulingvalue = schedulingvalue;
        }

        public int getDevotetype() {
            return devotetype;
        }

        public void setDevotetype(int devotetype) {
            this.devotetype = devotetype;
        }
    }

    /**
     * One weekly time window, given as start and end strings and a weektype int.
     */
    public static class WeekWorkDTO {

        /**
         * Start and end are free-form strings, and nothing here checks their format or that the
         * start comes before the end.
         */
        private String starttimeparam;
        private String endtimeparam;
        private int weektype;

        public String getStarttimeparam() {
            return starttimeparam;
        }

        public void setStarttimeparam(String starttimeparam) {
            this.starttimeparam = starttimeparam;
        }

        public String getEndtimeparam() {
            return endtimeparam;
        }

        public void setEndtimeparam(String endtimeparam) {
            this.endtimeparam = endtimeparam;
        }

        public int getWeektype() {
            return weektype;
        }

        public void setWeektype(int weektype) {
            this.weektype = weektype;
        }
    }
}
