/*
 * Holds a list of WDTO entries, each an int weektype with start and end time strings, plus an int
 * businesstype. The list is stored by reference: the setter keeps the caller's list and the getter
 * returns it, so later changes to that list show up here.
 */
package com.zalrivan.gart.teacher.bean;

import java.util.List;

public class SetWorkDayQuestBean {
    /**
     * Null until setTeacherweekworks runs; an empty list and a null list are kept as given, not
     * normalised.
     */
    private List<WDTO> teacherweekworks;
    private int businesstype;

    public List<WDTO> getTeacherweekworks() {
        return teacherweekworks;
    }

    public void setTeacherweekworks(List<WDTO> teacherweekworks) {
        this.teacherweekworks = teacherweekworks;
    }

    public int getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(int businesstype) {
        this.businesstype = businesstype;
    }

    public static class WDTO {
        private int weektype;
        private String starttimeparam;
        private String endtimeparam;

        /**
         * Stores the three values as given; nothing checks that weektype is in range or that the
         * start time precedes the end time.
         */
        public WDTO(int weektype, String starttimeparam, String endtimeparam) {
            this.weektype = weektype;
            this.starttimeparam = starttimeparam;
            this.endtimeparam = endtimeparam;
        }

        public int getWeektype() {
            return weektype;
        }

        public void setWeektype(int weektype) {
            this.weektype = weektype;
        }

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
    }
}
