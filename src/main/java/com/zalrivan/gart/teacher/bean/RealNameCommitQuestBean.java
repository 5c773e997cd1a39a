package com.zalrivan.gart.teacher.bean;

import java.util.List;

/**
 * Body of the real-name submission. photo holds the upload keys of the identity images and image
 * the same pictures as Base64; customercertificationid is set only when an existing submission is
 * modified.
 */
public class RealNameCommitQuestBean {

    private String customercertificationid;
    private List<String> photo;
    private List<String> image;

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

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
