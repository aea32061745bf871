/*
 * newUser is the only field with a setter, so it can be changed after parsing and before the
 * object is saved. The fixed serialVersionUID keeps stored copies readable across compatible
 * changes.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server returns it, with the server's time at login (cur_time).
 * Stored whole in the preferences, so it is Serializable.
 */
public class LoginEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserEntity user;
    private long cur_time;
    private boolean newUser;

    public UserEntity getUser() {
        return user;
    }

    public long getCur_time() {
        return cur_time;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
