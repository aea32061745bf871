package com.teldatra.api.bean;

/**
 * Common parent of the region entries (CityBean and its counties).
 */
public class AddressParentEntity {
}
