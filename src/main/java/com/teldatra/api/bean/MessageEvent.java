/*
 * Set once through the constructor and read-only afterwards, so one RxBus subscriber cannot change
 * what another sees. All six values are Strings, gender included.
 */
package com.teldatra.api.bean;

/**
 * A QQ user's profile after QQ sign-in, posted on RxBus for the login screen.
 */
public class MessageEvent {
    private String name;
    private String gender;
    private String openid;
    private String province;
    private String city;
    private String photoUrl;

    /**
     * All six parameters are Strings, so swapping two of them still compiles; keep the argument
     * order.
     */
    public MessageEvent(String name, String gender, String openid, String province, String city, String photoUrl) {
        this.name = name;
        this.gender = gender;
        this.openid = openid;
        this.province = province;
        this.city = city;
        this.photoUrl = photoUrl;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
