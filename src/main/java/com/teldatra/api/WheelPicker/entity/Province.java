/*
 * The top level of the picker tree. getCities returns the parsed list itself, which is null when
 * the data has none.
 */
package com.teldatra.api.WheelPicker.entity;

import java.util.List;

/**
 * A province in the region picker.
 */
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
