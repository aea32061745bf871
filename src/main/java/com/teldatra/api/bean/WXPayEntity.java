/*
 * Holds the signed payment fields in the form parsing gives them, with no setters. sign covers the
 * other values, so they must reach the WeChat app unchanged.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order as the server prepares it for the WeChat app.
 */
public class WXPayEntity {
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and the JSON key package is mapped
     * to it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
