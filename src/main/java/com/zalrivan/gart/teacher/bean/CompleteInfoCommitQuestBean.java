package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * Body of the teacher profile submission: the chosen professional class names, the profile text and
 * the specialty text.
 */
public class CompleteInfoCommitQuestBean {

    private List<String> professionals;
    private String profile;
    private String specialty;

    public List<String> getProfessionals() {
        return professionals;
    }

    public void setProfessionals(List<String> professionals) {
        this.professionals = professionals;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
