/*
 * Holds an upload reply: a state string from the state key and a picture id from picture_id, both
 * mapped by @SerializedName; an absent id reads as 0.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadEntity implements Serializable{


	@SerializedName("state")
	private String mState;


	@SerializedName("picture_id")
	private int mPictureId;


	public String getState() {
		return mState;
	}


	public void setState(String state) {
		this.mState = state;
	}


	public int getPictureId() {
		return mPictureId;
	}


	public void setPictureId(int picture_id) {
		this.mPictureId = picture_id;
	}

	
	
}
