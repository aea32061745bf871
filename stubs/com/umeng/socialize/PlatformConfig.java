/*
 * Plain stand-in for Umeng share's platform settings (com.umeng.socialize, not served here).
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setQQZone(String appId, String appKey) {
    }
}
