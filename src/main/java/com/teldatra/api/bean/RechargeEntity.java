/*
 * price is a long in cents, so 600 means 6.00; divide by 100 for display.
 */
package com.teldatra.api.bean;

/**
 * A coin package; price is in cents.
 */
public class RechargeEntity {
    private long price;
    private String message;
    private PictureEntity picture;

    public long getPrice() {
        return price;
    }

    public String getMessage() {
        return message;
    }

    public PictureEntity getPicture() {
        return picture;
    }
}
