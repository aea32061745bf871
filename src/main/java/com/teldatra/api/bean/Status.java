/*
 * One int with no setter; what its value means depends on the call that returned it.
 */
package com.teldatra.api.bean;

/**
 * A bare status code.
 */
public class Status {
    private int status;

    public int getStatus() {
        return status;
    }
}
