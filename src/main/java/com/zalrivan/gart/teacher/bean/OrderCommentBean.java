/*
 * Holds one comment as read back: who wrote it (nickname, header image), what they wrote, when it
 * was created, and two separate ratings. Nothing here converts between star and score; each one is
 * stored and returned as set. An unset number reads 0 and an unset text reads null.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * The student's comment on an order. star is the rating shown; score is the numeric score the
 * appeal mark is derived from.
 */
public class OrderCommentBean extends BaseBean {

    private String commentid;
    private String nickname;
    private String headerimg;
    private String content;
    private long createdtimestamp;
    /**
     * A double, so a half-star rating keeps its fraction, while score beside it is a whole number.
     */
    private double star;
    /**
     * Stays 0 when the reply carries no score, which then reads the same as a real score of 0.
     */
    private int score;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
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

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
