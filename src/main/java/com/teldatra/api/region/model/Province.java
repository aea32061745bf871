package com.teldatra.api.region.model;

/**
 * A province as the server's region list gives it; the picker reads it as its own Province.
 */
public class Province extends com.teldatra.api.WheelPicker.entity.Province {
}
