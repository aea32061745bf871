/*
 * Holds one bill record mapped by Gson: an amount, a time, a success flag, a bill type, and the
 * machine and goods it refers to. The money and id fields are primitive ints, so missing keys read
 * as zero, while the nested objects stay null.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillEntity implements Serializable {
    private static final long serialVersionUID = 1303947049997219289L;

    @SerializedName("money")
    private int mMoney;
    @SerializedName("create_time")
    private long mCreateTime;
    @SerializedName("success")
    private boolean mSuccess;
    /**
     * The JSON key grab_doll_machine maps onto a DollDeviceEntity, the same type that
     * GameRecordEntity and MyDollEntity use for that key.
     */
    @SerializedName("grab_doll_machine")
    private DollDeviceEntity mDeviceEntity;
    /**
     * This key is the camel-case billType, unlike the snake-case keys around it, so the JSON must
     * use that exact spelling.
     */
    @SerializedName("billType")
    private String mBillType;    //账单类型
    @SerializedName("id")
    private int mId;
    @SerializedName("goods")
    private SkuEntity mGoods;

    /**
     * These accessor names keep the m prefix (getmGoods, setmGoods), so callers must use these
     * spellings.
     */
    public SkuEntity getmGoods() {
        return mGoods;
    }

    public void setmGoods(SkuEntity mGoods) {
        this.mGoods = mGoods;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public int getMoney() {
        return mMoney;
    }

    public void setMoney(int money) {
        this.mMoney = money;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        this.mSuccess = success;
    }

    public DollDeviceEntity getDeviceEntity() {
        return mDeviceEntity;
    }

    public void setDeviceEntity(DollDeviceEntity deviceEntity) {
        this.mDeviceEntity = deviceEntity;
    }

    public String getBillType() {
        return mBillType;
    }

    public void setBillType(String billType) {
        this.mBillType = billType;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }
}
