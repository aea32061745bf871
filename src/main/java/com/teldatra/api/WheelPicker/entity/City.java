package com.teldatra.api.WheelPicker.entity;

/**
 * A city in the region picker.
 */
public class City {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
