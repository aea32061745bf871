/*
 * Holds a pair of strings, gKey and gValue, and is Serializable. With no annotations, any
 * name-based mapping must use those exact field names.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

public class PostageEntity implements Serializable{

    private static final long serialVersionUID = 6890769893640165732L;

    private String gKey;
    private String gValue;

    public String getGKey() {
        return gKey;
    }

    public void setGKey(String gKey) {
        this.gKey = gKey;
    }

    public String getGValue() {
        return gValue;
    }

    public void setGValue(String gValue) {
        this.gValue = gValue;
    }
}
