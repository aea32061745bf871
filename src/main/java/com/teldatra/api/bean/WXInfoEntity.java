/*
 * The fields are public and mutable with no getters, so any holder can change them.
 * @SerializedName binds WeChat's keys, for example headimgurl to mHeadimgurl.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat user's profile, as WeChat's userinfo call returns it.
 */
public class WXInfoEntity {
    @SerializedName("nickname")
    public String mNickname;
    @SerializedName("sex")
    public String mSex;
    @SerializedName("openid")
    public String mOpenid;
    @SerializedName("province")
    public String mProvince;
    @SerializedName("city")
    public String mCity;
    @SerializedName("headimgurl")
    public String mHeadimgurl;
}
