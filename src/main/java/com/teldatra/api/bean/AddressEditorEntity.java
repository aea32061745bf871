/*
 * Carries the state for one address edit: a first-address flag, an edit type string and the
 * AddressEntity being edited. They are held together so the set can be passed as one Serializable
 * object.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

public class AddressEditorEntity implements Serializable {
    private static final long serialVersionUID = -2774311340807363090L;

    private boolean isFirstAdd;//是否刚添加第一条地址信息
    private String editType;

    public boolean isFirstAdd() {
        return isFirstAdd;
    }

    public void setFirstAdd(boolean firstAdd) {
        isFirstAdd = firstAdd;
    }

    public AddressEntity getAddressEntity() {
        return mAddressEntity;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        mAddressEntity = addressEntity;
    }

    /**
     * An ordinary instance field even though it is declared after its accessors; it stays null
     * until setAddressEntity is called.
     */
    private AddressEntity mAddressEntity;

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }
}
