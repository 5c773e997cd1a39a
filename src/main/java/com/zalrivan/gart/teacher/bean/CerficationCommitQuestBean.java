package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * Body of the certificate submission. photo holds the upload keys of the certificate images;
 * customercertificationid is set only when an existing submission is modified.
 */
public class CerficationCommitQuestBean {

    private String customercertificationid;
    private List<String> photo;

    public String getCustomercertificationid() {
        return customercertificationid;
    }

    public void setCustomercertificationid(String customercertificationid) {
        this.customercertificationid = customercertificationid;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }
}
