/*
 * status is a raw int, compared with the AppConfig constants; player is the user the status refers
 * to and may be null.
 */
package com.teldatra.api.bean;

/**
 * Who is playing a machine now; status is AppConfig.STARTTYPE or ENDTYPE.
 */
public class PlayerEntity {
    private int status;
    private UserEntity player;

    public int getStatus() {
        return status;
    }

    public UserEntity getPlayer() {
        return player;
    }
}
