package com.telsanor.shell.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CoreReceiver extends BroadcastReceiver {
    private static CoreReceiver instance = null;

    public static synchronized CoreReceiver getInstance() {
        if (instance == null) {
            instance = new CoreReceiver();
        }
        return instance;
    }

    private static boolean initialized = false;

    /**
     * Runs once per process. The flag is set first, so if startService throws, the exception
     * leaves init and later calls still do nothing.
     */
    public static void init(Context context) {
        if (!initialized) {
            initialized = true;

            context.startService(new Intent(context, CoreService.class));

            try {
                AdConfigRepo repo = AdConfigRepo.getInstance();
                com.adcore.engine.config.manager.ConfigManager.getInstance().init(repo);
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();

            if (action.equals("android.intent.action.USER_PRESENT")) {
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
            }

        } catch (Throwable e) {
        }

        try {
            context.startService(new Intent(context, CoreService.class));
        } catch (Throwable e) {
        }

    }

}
