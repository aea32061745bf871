/*
 * Holds one game record: cost, id, success flag, time, and the machine, doll and goods tied to it.
 * The costs, id and success fields carry no SerializedName, so Gson matches them by their own
 * names; create_time, grab_doll_machine and goods use annotated keys.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameRecordEntity implements Serializable {

    private static final long serialVersionUID = 1665639464290615335L;

    private int costs;
    private int id;
    private boolean success;


    @SerializedName("create_time")
    private long mCreateTime;

    @SerializedName("grab_doll_machine")
    private DollDeviceEntity mDollDeviceEntity;

    @SerializedName("goods")
    private SkuEntity mGoods;

    /**
     * The accessor names keep the m prefix (getmGoods, setmGoods), as in BillEntity.
     */
    public SkuEntity getmGoods() {
        return mGoods;
    }

    public void setmGoods(SkuEntity mGoods) {
        this.mGoods = mGoods;
    }

    public int getCosts() {
        return costs;
    }

    public void setCosts(int costs) {
        this.costs = costs;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    /**
     * This field has no annotation, so Gson fills it only from a key named doll. It is declared
     * after the accessors but is an ordinary field.
     */
    private DollEntity doll;

    public GameRecordEntity() {
    }

    public DollEntity getDoll() {
        return doll;
    }

    public void setDoll(DollEntity doll) {
        this.doll = doll;
    }

    public DollDeviceEntity getDollDeviceEntity() {
        return mDollDeviceEntity;
    }

    public void setDollDeviceEntity(DollDeviceEntity dollDeviceEntity) {
        this.mDollDeviceEntity = dollDeviceEntity;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
