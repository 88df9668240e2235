/*
 * Empty service whose onBind returns null, so no client can bind to it.
 */
package com.jalneren.roaae3eslamiah.FCM;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyFirebaseInstanceIDService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
