/*
 * Carries one room record whose m-prefixed fields are bound to snake_case JSON keys through Gson's
 * @SerializedName and exposed by plain getters and setters. It nests the player, picture, camera
 * list, recent records and article as other bean types, and it can also be written with Java
 * serialization.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomEntity implements Serializable {

	/**
	 * Kept fixed so that serialized forms stay readable after compatible edits; change it only
	 * when older serialized data must be rejected.
	 */
	private static final long serialVersionUID = -8137421635438108180L;

	/**
	 * Java serialization of a room also writes every non-null nested object and list, so
	 * UserEntity and the other nested types must themselves be serializable or writing fails.
	 */
	@SerializedName("player")
	private UserEntity mPlayer;

	/**
	 * Primitive fields such as this one, price and id stay 0 when their key is absent, which
	 * cannot be told apart from a real 0.
	 */
	@SerializedName("create_time")
	private long mCreateTime;

	@SerializedName("price")
	private int mPrice;

	@SerializedName("doll_name")
	private String mDollName;

	@SerializedName("id")
	private int mId;

	@SerializedName("picture")
	private PictureEntity mPicture;

	@SerializedName("cameras")
	private List<CameraEntity> mCameraEntityList;

	@SerializedName("mac_id")
	private String mMacId;

	@SerializedName("dolls")
	private List<RecentlyRecordEntity> mRecords;

	@SerializedName("article")
	private ArticleEntity mArticle;

	public UserEntity getPlayer() {
		return mPlayer;
	}

	public void setPlayer(UserEntity player) {
		this.mPlayer = player;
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

	public PictureEntity getPicture() {
		return mPicture;
	}

	public void setPicture(PictureEntity picture) {
		this.mPicture = picture;
	}

	public List<CameraEntity> getCameraEntityList() {
		return mCameraEntityList;
	}

	public void setCameraEntityList(List<CameraEntity> cameraEntity) {
		this.mCameraEntityList = cameraEntity;
	}

	public String getMacId() {
		return mMacId;
	}

	public void setMacId(String mac_id) {
		this.mMacId = mac_id;
	}

	public List<RecentlyRecordEntity> getRecords() {
		return mRecords;
	}

	public void setRecords(List<RecentlyRecordEntity> mRecords) {
		this.mRecords = mRecords;
	}

	public ArticleEntity getArticle() {
		return mArticle;
	}

	public void setArticle(ArticleEntity mArticle) {
		this.mArticle = mArticle;
	}
}
