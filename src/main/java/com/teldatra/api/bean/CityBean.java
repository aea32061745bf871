/*
 * Extends AddressParentEntity with a county list whose entries are themselves AddressParentEntity
 * objects.
 */
package com.teldatra.api.bean;

import java.util.List;

public class CityBean extends AddressParentEntity {

    private List<AddressParentEntity> county;

    public List<AddressParentEntity> getCounty() {
        return county;
    }

    public void setCounty(List<AddressParentEntity> county) {
        this.county = county;
    }
}
