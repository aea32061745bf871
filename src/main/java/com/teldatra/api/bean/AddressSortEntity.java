/*
 * Holds the list by reference: setIds keeps the caller's list, so later changes to it change what
 * is sent.
 */
package com.teldatra.api.bean;

import java.util.List;

/**
 * Ids in the order the server is to keep them, sent as {"ids":[..]}.
 */
public class AddressSortEntity {
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
