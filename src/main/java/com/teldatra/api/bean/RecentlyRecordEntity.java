/*
 * Holds one recent record with an id, a time, an in-order flag, a name and a UserEntity; Gson maps
 * it, and it can be passed as Parcelable or Serializable. writeToParcel writes the five fields in
 * one order, and the Parcel constructor reads them back in that same order. CREATOR links the two
 * for Android.
 */
package com.teldatra.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentlyRecordEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = -6011702659936555489L;

    @SerializedName("id")
    private int mId;
    @SerializedName("create_time")
    private long mCreateTime;
    @SerializedName("in_order")
    private boolean mInOrder;
    @SerializedName("name")
    private String mName;
    @SerializedName("user")
    private UserEntity mUser;

    /**
     * This is the only constructor and it takes a Parcel, so there is no no-arg constructor. Its
     * reads mirror writeToParcel: byte, long, string, int, then the serialized user.
     */
    protected RecentlyRecordEntity(Parcel in) {
        mInOrder = in.readByte() != 0;
        mCreateTime = in.readLong();
        mName = in.readString();
        mId = in.readInt();
        mUser = (UserEntity) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed
     * array; the field must be public static and named CREATOR.
     */
    public static final Creator<RecentlyRecordEntity> CREATOR = new Creator<RecentlyRecordEntity>() {
        @Override
        public RecentlyRecordEntity createFromParcel(Parcel in) {
            return new RecentlyRecordEntity(in);
        }

        @Override
        public RecentlyRecordEntity[] newArray(int size) {
            return new RecentlyRecordEntity[size];
        }
    };

    public boolean isInOrder() {
        return mInOrder;
    }

    public void setInOrder(boolean inOrder) {
        this.mInOrder = inOrder;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public UserEntity getUser() {
        return mUser;
    }

    public void setUser(UserEntity user) {
        this.mUser = user;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor. mInOrder goes out as one
        // byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (mInOrder ? 1 : 0));
        dest.writeLong(mCreateTime);
        dest.writeString(mName);
        dest.writeInt(mId);
        // The user goes through Java serialization, which requires UserEntity to implement
        // Serializable.
        dest.writeSerializable(mUser);
    }
}
