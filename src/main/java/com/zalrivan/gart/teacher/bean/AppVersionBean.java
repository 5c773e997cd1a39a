/*
 * Version reply: the BaseBean result plus four text fields, none of which is parsed or checked
 * here, so comparing versions and fetching resourceurl are left to the reader.
 */
package com.zalrivan.gart.teacher.bean;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

/**
 * Latest published version. urgent "Y" forces the update; resourceurl is the package to download.
 */
public class AppVersionBean extends BaseBean {

    private String versionname;
    private String content;
    private String resourceurl;
    /**
     * A string, not a boolean, so it is null when never set.
     */
    private String urgent;

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }
}
