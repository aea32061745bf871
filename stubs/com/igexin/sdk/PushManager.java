/*
 * Plain stand-in for Getui's push SDK (com.igexin.sdk, not served; a push service is not rebuilt
 * here). initialize starts the app's own push service, as the SDK does; no messages arrive.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        context.startService(new Intent(context, userPushService));
    }
}
