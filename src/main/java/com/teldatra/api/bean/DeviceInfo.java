/*
 * Fixed once built: the constructor sets all four fields and there are no setters. Values are
 * stored exactly as passed, and nothing here reads the device itself.
 */
package com.teldatra.api.bean;

/**
 * This device, as sent with an invite code.
 */
public class DeviceInfo {
    private String deviceId;
    private String subscriberId;
    private String osVersion;
    private String model;

    public DeviceInfo(String deviceId, String subscriberId, String osVersion, String model) {
        this.deviceId = deviceId;
        this.subscriberId = subscriberId;
        this.osVersion = osVersion;
        this.model = model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getModel() {
        return model;
    }
}
