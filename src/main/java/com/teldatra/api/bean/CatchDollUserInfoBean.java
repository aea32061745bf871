/*
 * Pairs two existing beans: the doll's details come through getDoll and the catcher's through
 * getUser, and either may be null.
 */
package com.teldatra.api.bean;

/**
 * A catch somewhere in the game, from the global socket: who caught which doll.
 */
public class CatchDollUserInfoBean {
    private MyDollEntity doll;
    private UserEntity user;

    public MyDollEntity getDoll() {
        return doll;
    }

    public UserEntity getUser() {
        return user;
    }
}
