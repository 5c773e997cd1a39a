/*
 * Holds one share request as sent: an action type, a shareType and id naming the shared item, and
 * the title, content, image address and link to show. Values are stored as given, and nothing here
 * checks the type codes or the addresses.
 */
package com.zalrivan.gart.teacher.bean;

/**
 * Share request passed in from a web page as JSON. type -1 asks for no share sheet; shareType and
 * id name what is shared.
 */
public class ShareBean {

    /**
     * An int, so a request that carries no type reads 0, not -1, and therefore does not count as
     * asking for no share sheet.
     */
    private int type;
    private int shareType;
    private String id;
    private String title;
    private String content;
    /**
     * Both addresses stay text and are neither parsed nor checked here; either may be null.
     */
    private String imgUrl;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
