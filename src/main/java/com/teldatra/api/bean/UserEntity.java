/*
 * Serializable with a fixed serialVersionUID because LoginEntity stores it whole, which is also
 * why its PictureEntity must stay Serializable. A balance of 125 means 12.5 coins. There are no
 * setters, so the values change only when the object is parsed again.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

/**
 * A user. balance and the prices it is compared with are in tenths of a coin.
 */
public class UserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String nickname;
    private int balance;
    private PictureEntity avatar_picture;
    private String inviteCode;
    private long vip_receive;
    private int success_counter;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getBalance() {
        return balance;
    }

    public PictureEntity getAvatar_picture() {
        return avatar_picture;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public long getVip_receive() {
        return vip_receive;
    }

    public int getSuccess_counter() {
        return success_counter;
    }
}
