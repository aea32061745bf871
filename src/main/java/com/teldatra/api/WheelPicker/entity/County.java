/*
 * The leaf level under City, with just an id and a name and no setters.
 */
package com.teldatra.api.WheelPicker.entity;

/**
 * A county in the region picker.
 */
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
