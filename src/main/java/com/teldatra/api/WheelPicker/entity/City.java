/*
 * Holds an area id, a name and the counties beneath it, the middle level of the picker's province,
 * city and county tree. There are no setters, so values come only from parsing, and counties may
 * be null.
 */
package com.teldatra.api.WheelPicker.entity;

import java.util.List;

/**
 * A city in the region picker.
 */
public class City {
    private String areaId;
    private String areaName;
    private List<County> counties;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
