/*
 * Holds one address record that Gson maps from JSON keys such as consignee_name, detail_address
 * and county_id. The SerializedName keys, not the field names, are what must match the JSON. It is
 * Serializable, so it can travel inside AddressEditorEntity. The numeric fields use boxed Integer
 * and Long, so a missing key leaves them null rather than zero.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    private static final long serialVersionUID = -547121644867655799L;

    @SerializedName("id")
    private Integer mId;
    @SerializedName("consignee_name")
    private String mName;
    @SerializedName("detail_address")
    private String mDetailAddress;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("priority")
    private Integer mPriority;
    @SerializedName("county")
    private CountyEntity mCounty;
    /**
     * The county is carried twice, as the nested county object and as this county_id string, and
     * nothing here keeps the two in step.
     */
    @SerializedName("county_id")
    private String mCountyId;
    @SerializedName("create_time")
    private Long mCreateTime;

    public AddressEntity() {
    }

    public String getCountyId() {
        return mCountyId;
    }

    public void setCountyId(String countyId) {
        this.mCountyId = countyId;
    }

    public Long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(Long createTime) {
        this.mCreateTime = createTime;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.mDetailAddress = detailAddress;
    }

    public String getName() {
        return mName;
    }

    /**
     * The consignee name from the consignee_name key is stored here, although the accessors are
     * just getName/setName.
     */
    public void setName(String consigneeName) {
        this.mName = consigneeName;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        this.mId = id;
    }

    public Integer getPriority() {
        return mPriority;
    }

    public void setPriority(Integer priority) {
        this.mPriority = priority;
    }

    public CountyEntity getCounty() {
        return mCounty;
    }

    public void setCounty(CountyEntity county) {
        this.mCounty = county;
    }

    /**
     * This field has no SerializedName, so Gson matches it by the key defaultAddress; as a
     * primitive it reads false when that key is absent.
     */
    private boolean defaultAddress;

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
