/*
 * Plain stand-in for Umeng share's API and the QQ sign-in behind it (not rebuilt here).
 * getPlatformInfo signs in at once: the listener gets a profile whose uid stays the same on this
 * device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Ignored here; Umeng hands this result to the pending sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> data = new HashMap<>();
        data.put("uid", platform.name().toLowerCase() + "-" + device);
        data.put("openid", data.get("uid"));
        data.put("name", "QQ用户");
        data.put("gender", "男");
        data.put("province", "");
        data.put("city", "");
        data.put("iconurl", "");
        listener.onComplete(platform, 2, data);
    }
}
