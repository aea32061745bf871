/*
 * Holds one doll entry mapped by Gson, including a status string and a list of CameraEntity items
 * under the cameras key. The primitive id, price and create_time read as zero when their keys are
 * absent, while status, picture and the camera list stay null.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DollEntity implements Serializable {

    private static final long serialVersionUID = -858102334990849188L;

    @SerializedName("id")
    private int mId;
    @SerializedName("doll_name")
    private String mDollName;
    @SerializedName("create_time")
    private long mCreateTime;
    @SerializedName("price")
    private int mPrice;
    @SerializedName("picture")
    private PictureEntity mPicture;
    /**
     * Status is kept as a raw string with no set of values checked here, so callers must compare
     * it themselves.
     */
    @SerializedName("status")
    private String mStatus;
    /**
     * The list is stored by reference: getCameraEntityList returns the same list object, so
     * changes made through it show up in this entity.
     */
    @SerializedName("cameras")
    private List<CameraEntity> mCameraEntityList;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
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

    /**
     * The public no-arg constructor leaves every field at its default.
     */
    public DollEntity() {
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

    public PictureEntity getPicture() {
        return mPicture;
    }

    public void setPicture(PictureEntity picture) {
        this.mPicture = picture;
    }

    public List<CameraEntity> getCameraEntityList() {
        return mCameraEntityList;
    }

    public void setCameraEntityList(List<CameraEntity> cameraEntityList) {
        this.mCameraEntityList = cameraEntityList;
    }
}
