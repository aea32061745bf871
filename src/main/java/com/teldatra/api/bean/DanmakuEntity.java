/*
 * Sender and text straight from parsing, with no setters; user may be null.
 */
package com.teldatra.api.bean;

/**
 * A chat message in a game room.
 */
public class DanmakuEntity {
    private UserEntity user;
    private String content;

    public UserEntity getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }
}
