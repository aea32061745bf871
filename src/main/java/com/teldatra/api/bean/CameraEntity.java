/*
 * Serializable with a fixed serialVersionUID, so saved copies stay readable while the fields stay
 * compatible. towardTypeEnum keeps the server's raw text rather than a Java enum.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

/**
 * One of a claw machine's cameras: which way it faces and its stream URL.
 */
public class CameraEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String towardTypeEnum;
    private String url;

    public String getTowardTypeEnum() {
        return towardTypeEnum;
    }

    public String getUrl() {
        return url;
    }
}
