/*
 * Plain request body with no logic: fields are set one by one and read back through getters, and
 * nothing is checked, so each field, the answers list included, stays null until a caller sets it.
 */
package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * Body of modifyTCustomer. dateofbirth is "yyyy-MM-dd"; answers carries the age-range answer when
 * one was picked.
 */
public class ModifyUserinfoBean {

    private String headerimg;
    private String gender;
    private String nickname;
    /**
     * Kept as text and never parsed here, so a value in any other format passes through to the
     * request unchanged.
     */
    private String dateofbirth;
    private String city;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show up
     * in this body.
     */
    private List<Answers> answers;

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Answers> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answers> answers) {
        this.answers = answers;
    }

    /**
     * One profile answer.
     */
    public static class Answers {

        private String answer;

        /**
         * Answers has only this constructor, so every entry is built with its answer text.
         */
        public Answers(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
