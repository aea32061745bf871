/*
 * @SerializedName maps WeChat's keys to the m-prefixed fields. Renaming a field leaves parsing
 * unchanged, but a change of key needs the annotation changed.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to an auth code: the access token and the user's openid.
 */
public class GetTokenEntity {
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("openid")
    private String mOpenid;

    public String getmAccessToken() {
        return mAccessToken;
    }

    public String getmOpenid() {
        return mOpenid;
    }
}
