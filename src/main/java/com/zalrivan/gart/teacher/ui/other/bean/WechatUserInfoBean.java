/*
 * Plain holder for seven strings of a WeChat user profile: openid, nickname, headimgurl, unionid,
 * province, city and country. Each field has one getter and one setter with no checks or defaults,
 * so any field that is never set stays null. WechatUtil.OnSuccess passes an instance of this type
 * on to the login listener.
 */
package com.zalrivan.gart.teacher.ui.other.bean;

/**
 * WeChat user info reply.
 */
public class WechatUserInfoBean {

    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * unionid is stored apart from openid, and the two are never compared or combined here.
     */
    private String unionid;
    private String province;
    private String city;
    private String country;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
