/*
 * Read status first, since postage matters only when status is 2. For example, postage 50 means 5
 * coins.
 */
package com.teldatra.api.bean;

/**
 * The postage for a shipment; status 0 not enough dolls, 1 free, 2 postage due (in tenths of a coin).
 */
public class OrderPostageEntity {
    private int postage;
    private int status;

    public int getPostage() {
        return postage;
    }

    public int getStatus() {
        return status;
    }
}
