package com.teldatra.api.bean;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing throws NotSerializableException if the camera list, or any CameraEntity in it, is
 * not serializable at runtime.
 */
public class DollEntity implements Serializable {

    private static final long serialVersionUID = -858102334990849188L;

    @c_2(a = "id")
    private int mId;
    @c_2(a = "doll_name")
    private String mDollName;
    @c_2(a = "create_time")
    private long mCreateTime;
    @c_2(a = "price")
    private int mPrice;
    @c_2(a = "picture")
    private PictureEntity mPicture;
    /**
     * Kept as a raw string; nothing here restricts its values.
     */
    @c_2(a = "status")
    private String mStatus;
    @c_2(a = "cameras")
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
     * Leaves price, id and create time at 0 and every reference null.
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
