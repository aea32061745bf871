/*
 * Holds one machine entry mapped by Gson: id, mac_id string, price, doll name, creation time and
 * picture. It is Serializable, so BillEntity and MyDollEntity can embed it, and MyDollEntity can
 * pass it through writeSerializable inside its Parcel.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DollDeviceEntity implements Serializable {
    private static final long serialVersionUID = 7751607399140195064L;

    @SerializedName("id")
    private int mId;
    /**
     * Unlike its neighbours, this field drops the m prefix.
     */
    @SerializedName("picture")
    private PictureEntity picture;

    public PictureEntity getPicture() {
        return picture;
    }

    public void setPicture(PictureEntity picture) {
        this.picture = picture;
    }

    /**
     * The JSON key is mac_id, while the accessors are getMac/setMac; the value is kept as a raw
     * string.
     */
    @SerializedName("mac_id")
    private String mMac;
    @SerializedName("create_time")
    private long mCreateTime;
    @SerializedName("price")
    private int mPrice;
    @SerializedName("doll_name")
    private String mDollName;

    public DollDeviceEntity() {
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public String getDollName() {
        return mDollName;
    }

    public void setDollName(String dollName) {
        this.mDollName = dollName;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        this.mMac = mac;
    }
}
