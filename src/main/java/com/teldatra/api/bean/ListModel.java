/*
 * Generic over the element type; data stays null when the key is missing.
 */
package com.teldatra.api.bean;

import java.util.List;

/**
 * A list result wrapped once more under data.
 */
public class ListModel<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
