/*
 * Holds one owned doll item that Gson maps from JSON and that can pass between Android components
 * as Parcelable or Serializable. writeToParcel writes all twelve fields in a fixed order, and the
 * Parcel constructor, which CREATOR calls, reads them back in that same order. The nested
 * DollDeviceEntity, PictureEntity and SkuEntity objects go into the Parcel through Java
 * serialization rather than their own parcel code.
 */
package com.teldatra.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyDollEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = -5372602621473758051L;

    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;                //娃娃名称

    @SerializedName("grab_doll_machine")
    private DollDeviceEntity mDollDeviceEntity;

    @SerializedName("create_time")
    private long mCreateTime;

    @SerializedName("in_order")
    private boolean mInOrder;

    @SerializedName("picture")
    private PictureEntity mPicture;

    @SerializedName("goods")
    private SkuEntity goods;


    /**
     * This field is unannotated, so Gson maps it from the key doll_name. It sits beside mName,
     * which comes from the key name, and the two are kept separately.
     */
    private String doll_name;

    public String getDoll_name() {
        return doll_name;
    }

    public void setDoll_name(String doll_name) {
        this.doll_name = doll_name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getChange_number() {
        return change_number;
    }

    public void setChange_number(int change_number) {
        this.change_number = change_number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isIn_invalid() {
        return in_invalid;
    }

    public void setIn_invalid(boolean in_invalid) {
        this.in_invalid = in_invalid;
    }

    /**
     * These fields are declared after the accessors above. They carry no annotation, so Gson uses
     * price, change_number, isChecked and in_invalid as the keys.
     */
    private int price; //娃娃换的积分
    private int change_number; //积分
    /**
     * setChecked writes this field without a this prefix because its parameter is named checked.
     * The flag is also parceled, so it survives a round trip through a Parcel.
     */
    private boolean isChecked;
    private boolean in_invalid;
    public PictureEntity getPicture() {
        return mPicture;
    }

    public void setPicture(PictureEntity picture) {
        this.mPicture = picture;
    }

    public MyDollEntity() {
    }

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

    public DollDeviceEntity getDollDeviceEntity() {
        return mDollDeviceEntity;
    }

    public void setDollDeviceEntity(DollDeviceEntity dollDeviceEntity) {
        this.mDollDeviceEntity = dollDeviceEntity;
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

    public SkuEntity getGoods() {
        return goods;
    }

    public void setGoods(SkuEntity goods) {
        this.goods = goods;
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
        // Booleans go out as one byte, 1 or 0, and the constructor turns any nonzero byte back
        // into true. Adding, removing or reordering a write here needs the same change in the
        // Parcel constructor, or every later read takes the wrong bytes.
        dest.writeByte(this.mInOrder ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mCreateTime);
        dest.writeString(this.mName);
        dest.writeString(this.doll_name);
        dest.writeInt(this.mId);
        dest.writeInt(this.price);
        dest.writeInt(this.change_number);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.in_invalid ? (byte) 1 : (byte) 0);
        // These three objects are written with Java serialization, which requires each of their
        // types to implement Serializable.
        dest.writeSerializable(this.mDollDeviceEntity);
        dest.writeSerializable(this.mPicture);
        dest.writeSerializable(this.goods);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: one byte, one long, two strings, three
     * ints, two bytes, then three serialized objects, casting each object back to its field type.
     */
    protected MyDollEntity(Parcel in) {
        this.mInOrder = in.readByte() != 0;
        this.mCreateTime = in.readLong();
        this.mName = in.readString();
        this.doll_name = in.readString();
        this.mId = in.readInt();
        this.price = in.readInt();
        this.change_number = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.in_invalid = in.readByte() != 0;
        this.mDollDeviceEntity = (DollDeviceEntity) in.readSerializable();
        this.mPicture = (PictureEntity) in.readSerializable();
        this.goods = (SkuEntity) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed
     * array; the field must be public static and named CREATOR.
     */
    public static final Creator<MyDollEntity> CREATOR = new Creator<MyDollEntity>() {
        @Override
        public MyDollEntity createFromParcel(Parcel source) {
            return new MyDollEntity(source);
        }

        @Override
        public MyDollEntity[] newArray(int size) {
            return new MyDollEntity[size];
        }
    };
}
