/*
 * Plain stand-in for Umeng's push agent (not rebuilt: a push service). register answers at once with
 * a device token made on this device; no messages arrive.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
    }

    public void onAppStart() {
    }
}
