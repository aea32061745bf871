package com.teldatra.api.WheelPicker.entity;

/**
 * A province in the region picker.
 */
public class Province {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
