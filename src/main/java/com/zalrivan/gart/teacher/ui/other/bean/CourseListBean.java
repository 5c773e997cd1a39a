/*
 * Holds one online course as the client receives it. It carries descriptive fields, counts,
 * ownership and resume markers, sharing fields, and three nested lists for prices, attribute tags
 * and chapters, with each chapter carrying its lessons. Every getter returns the stored value or
 * list itself, and every setter stores what it is given. A caller that edits a returned list
 * therefore edits this object. Primitive fields read 0 until set, while strings, lists and
 * needLogin read null.
 */
package com.zalrivan.gart.teacher.ui.other.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

import java.util.List;

/**
 * Details of an online course with its chapters. customercourse "Y" means the user owns it;
 * newchapterid, newlessonid and newstudytime (seconds) point at where the user last stopped, and
 * customerstudy "Y" means there is such a place.
 */
public class CourseListBean extends BaseBean {

    private String courseid;
    private String name;
    private String image;
    /**
     * The course type is a bare int code, and no constants for it are declared here.
     */
    private int coursetype;
    private String profile;
    private String levelname;
    /**
     * Counts are ints that start at 0, so a count that was never set cannot be told apart from a
     * real zero.
     */
    private int evaluationcount;
    /**
     * Unlike the counts, this field is a double and can hold fractional values such as 4.5.
     */
    private double staringcount;
    private int lessoncount;
    private int watchcout;
    /**
     * Ownership and resume flags are Strings rather than booleans, and "Y" is their documented
     * true value.
     */
    private String customercourse;
    private String customerstudy;
    private String newchapterid;
    private String newlessonid;
    /**
     * An int number of seconds: 125, for example, means 2 minutes 5 seconds into the lesson.
     */
    private int newstudytime;
    private String sharetitle;
    private String signature;
    private String shareicon;
    /**
     * The three lists are null, not empty, until they are set, so callers must check them before
     * iterating.
     */
    private List<CoursepricedtoesBean> coursepricedtoes;
    private List<AttributesBean> attributes;
    private List<ChaptersBean> chapters;

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCoursetype() {
        return coursetype;
    }

    public void setCoursetype(int coursetype) {
        this.coursetype = coursetype;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public int getEvaluationcount() {
        return evaluationcount;
    }

    public void setEvaluationcount(int evaluationcount) {
        this.evaluationcount = evaluationcount;
    }

    public double getStaringcount() {
        return staringcount;
    }

    public void setStaringcount(double staringcount) {
        this.staringcount = staringcount;
    }

    public int getLessoncount() {
        return lessoncount;
    }

    public void setLessoncount(int lessoncount) {
        this.lessoncount = lessoncount;
    }

    public int getWatchcout() {
        return watchcout;
    }

    public void setWatchcout(int watchcout) {
        this.watchcout = watchcout;
    }

    public String getCustomercourse() {
        return customercourse;
    }

    public void setCustomercourse(String customercourse) {
        this.customercourse = customercourse;
    }

    public String getCustomerstudy() {
        return customerstudy;
    }

    public void setCustomerstudy(String customerstudy) {
        this.customerstudy = customerstudy;
    }

    public String getNewchapterid() {
        return newchapterid;
    }

    public void setNewchapterid(String newchapterid) {
        this.newchapterid = newchapterid;
    }

    public String getNewlessonid() {
        return newlessonid;
    }

    public void setNewlessonid(String newlessonid) {
        this.newlessonid = newlessonid;
    }

    public int getNewstudytime() {
        return newstudytime;
    }

    public void setNewstudytime(int newstudytime) {
        this.newstudytime = newstudytime;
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

    public String getShareicon() {
        return shareicon;
    }

    public void setShareicon(String shareicon) {
        this.shareicon = shareicon;
    }

    public List<CoursepricedtoesBean> getCoursepricedtoes() {
        return coursepricedtoes;
    }

    public void setCoursepricedtoes(List<CoursepricedtoesBean> coursepricedtoes) {
        this.coursepricedtoes = coursepricedtoes;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesBean> attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns the stored list itself, in whatever order it was set.
     */
    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * One price of the course.
     */
    public static class CoursepricedtoesBean {

        /**
         * A price entry carries only its selling price; a course with several prices has one list
         * element per price.
         */
        private double sellingprice;

        public double getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(double sellingprice) {
            this.sellingprice = sellingprice;
        }
    }

    /**
     * One attribute tag of the course.
     */
    public static class AttributesBean {

        /**
         * Pairs a category id with a value string, and nothing here stops two tags from sharing a
         * category.
         */
        private String attributecategoryid;
        private String attributevaluecn;

        public String getAttributecategoryid() {
            return attributecategoryid;
        }

        public void setAttributecategoryid(String attributecategoryid) {
            this.attributecategoryid = attributecategoryid;
        }

        public String getAttributevaluecn() {
            return attributevaluecn;
        }

        public void setAttributevaluecn(String attributevaluecn) {
            this.attributevaluecn = attributevaluecn;
        }
    }

    /**
     * One chapter and its lessons.
     */
    public static class ChaptersBean {

        private String chapterid;
        private String name;
        /**
         * The chapter's lessons, null until set and kept in the order they were set.
         */
        private List<LessonsBean> lessons;

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        /**
         * One lesson. timelength is in seconds; lessonstudytime is where the user stopped, in
         * seconds, lessonstudypercent how much was watched and lessonsstudyfinish "Y" when
         * finished. needLogin is non-null for a lesson that may be watched without buying. stat is
         * set on the client: 1 for the lesson playing, 0 otherwise.
         */
        public static class LessonsBean {

            private String lessonid;
            private String name;
            /**
             * The length is a long while the study position is an int, both in seconds: a
             * 600-second lesson stopped at 150 seconds has timelength 600 and lessonstudytime 150.
             */
            private long timelength;
            private int vplaycount;
            private int lessonstudytime;
            /**
             * An int that the class does not tie to lessonstudytime or timelength, so it is stored
             * exactly as received.
             */
            private int lessonstudypercent;
            /**
             * A "Y" string like the course flags, not a boolean.
             */
            private String lessonsstudyfinish;
            /**
             * Typed Object so that any value fits; only null versus non-null carries the
             * documented meaning.
             */
            private Object needLogin;
            /**
             * Starts at 0, so a newly created lesson counts as not playing until the client sets
             * it.
             */
            private int stat;

            public String getLessonid() {
                return lessonid;
            }

            public void setLessonid(String lessonid) {
                this.lessonid = lessonid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getTimelength() {
                return timelength;
            }

            public void setTimelength(long timelength) {
                this.timelength = timelength;
            }

            public int getVplaycount() {
                return vplaycount;
            }

            public void setVplaycount(int vplaycount) {
                this.vplaycount = vplaycount;
            }

            public int getLessonstudytime() {
                return lessonstudytime;
            }

            public void setLessonstudytime(int lessonstudytime) {
                this.lessonstudytime = lessonstudytime;
            }

            public int getLessonstudypercent() {
                return lessonstudypercent;
            }

            public void setLessonstudypercent(int lessonstudypercent) {
                this.lessonstudypercent = lessonstudypercent;
            }

            public String getLessonsstudyfinish() {
                return lessonsstudyfinish;
            }

            public void setLessonsstudyfinish(String lessonsstudyfinish) {
                this.lessonsstudyfinish = lessonsstudyfinish;
            }

            public Object getNeedLogin() {
                return needLogin;
            }

            public void setNeedLogin(Object needLogin) {
                this.needLogin = needLogin;
            }

            public int getStat() {
                return stat;
            }

            /**
             * This sets only this lesson's field and does not clear any other lesson, so the
             * caller must reset the previously playing lesson to 0 itself.
             */
            public void setStat(int stat) {
                this.stat = stat;
            }
        }
    }
}
