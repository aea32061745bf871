/*
 * Holds the result Gson maps for a doll claim: machine_id, a list of MyDollEntity under the doll
 * key, and integer status and comfort values. All three ints read as zero when their keys are
 * absent, so a zero status cannot be told apart from a missing one.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：领取娃娃
 */
public class GetDollEntity implements Serializable {
    private static final long serialVersionUID = 7419688647536566958L;
    @SerializedName("machine_id")
    private int mMachineId;
    /**
     * The key is the singular doll yet the field holds a list, so the JSON must supply an array
     * there.
     */
    @SerializedName("doll")
    private List<MyDollEntity> mDollList;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("comfort")
    private int mComfort;

    public int getMachineId() {
        return mMachineId;
    }

    public void setMachineId(int machineId) {
        this.mMachineId = machineId;
    }

    public List<MyDollEntity> getDollList() {
        return mDollList;
    }

    public void setDollList(List<MyDollEntity> dollList) {
        this.mDollList = dollList;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getComfort() {
        return mComfort;
    }

    public void setComfort(int comfort) {
        this.mComfort = comfort;
    }
}
