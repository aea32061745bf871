/*
 * Keeps only the watcher's avatar, as a PictureEntity holding its URL.
 */
package com.teldatra.api.bean;

/**
 * A watcher of a game room.
 */
public class DetailsEntity {
    private PictureEntity avatar_picture;

    public PictureEntity getAvatar_picture() {
        return avatar_picture;
    }
}
