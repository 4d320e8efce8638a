package com.telsanor.shell.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String nextStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void initStartsServiceAndLoadsBundledConfigOnce() {
        CoreReceiver.init(app);
        assertEquals(CoreService.class.getName(), nextStartedService());
        assertEquals("1", AdConfigRepo.findAdConfig(1, "0").loadType);

        CoreReceiver.init(app);
        assertNull(nextStartedService());
    }

    @Test
    public void screenBroadcastsStartServiceAgain() {
        Robolectric.buildService(CoreService.class).create();
        for (String action : new String[] {Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(action, CoreService.class.getName(), nextStartedService());
        }
    }

    @Test
    public void lookupMatchesTargetAndPid() {
        AdConfig config = new AdConfig();
        config.targetType = "5";
        config.pid = "3";
        AdConfigRepo.getInstance().configs.add(config);

        assertSame(config, AdConfigRepo.findAdConfig(5, "3"));
        assertNull(AdConfigRepo.findAdConfig(7, "3"));
        assertNull(AdConfigRepo.getAdConfig(5, "4"));
    }
}
