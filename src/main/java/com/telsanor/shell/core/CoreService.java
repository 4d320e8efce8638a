package com.telsanor.shell.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps the application context for the ad loaders, and CoreReceiver registered for the two broadcasts that
 * reach only a receiver registered at run time.
 */
public class CoreService extends Service {
    public static Context appContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(CoreReceiver.getInstance(), filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(CoreReceiver.getInstance());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
