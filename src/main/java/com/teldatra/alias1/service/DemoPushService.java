/*
 * A bare started service. onStartCommand only returns START_STICKY, so the system restarts the
 * service after killing it, and onBind returns null, so nothing can bind to it.
 */
package com.teldatra.alias1.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service Getui's push SDK runs its connection in for this app (PushManager.initialize). The app
 * handles no push messages itself.
 */
public class DemoPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
