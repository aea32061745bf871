package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat user's profile, as WeChat's userinfo call returns it.
 */
public class WXInfoEntity {
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("sex")
    private String mSex;
    @SerializedName("openid")
    private String mOpenid;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("headimgurl")
    private String mHeadimgurl;

    public String getMNickname() {
        return mNickname;
    }

    public String getMSex() {
        return mSex;
    }

    public String getMOpenid() {
        return mOpenid;
    }

    public String getMProvince() {
        return mProvince;
    }

    public String getMCity() {
        return mCity;
    }

    public String getMHeadimgurl() {
        return mHeadimgurl;
    }
}
