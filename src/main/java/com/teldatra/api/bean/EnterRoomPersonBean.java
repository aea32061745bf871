/*
 * show is stored as parsed, so a value outside 1 to 3 is not rejected here; user is who entered.
 */
package com.teldatra.api.bean;

/**
 * Someone entered a game room; show is the entry notice's level, 1 to 3.
 */
public class EnterRoomPersonBean {
    private int show;
    private UserEntity user;

    public int getShow() {
        return show;
    }

    public UserEntity getUser() {
        return user;
    }
}
