/*
 * Both fields come from parsed data and may be null; the picture's URL sits one level down, in
 * PictureEntity.
 */
package com.teldatra.api.bean;

/**
 * A home-page banner: its picture and the page it opens.
 */
public class BannerEntity {
    private PictureEntity picture;
    private String url;

    public PictureEntity getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
