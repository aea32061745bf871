/*
 * Only the URL is kept. It is Serializable because UserEntity holds it, and LoginEntity is stored
 * whole through serialization.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

/**
 * An uploaded picture, by its URL.
 */
public class PictureEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }
}
