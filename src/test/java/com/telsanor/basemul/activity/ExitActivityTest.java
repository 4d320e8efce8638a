package com.telsanor.basemul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adcore.engine.config.manager.ConfigManager;
import com.mylib.ad.mul.lib.R;
import com.telsanor.shell.core.AdConfig;
import com.telsanor.shell.core.AdConfigRepo;
import com.telsanor.shell.core.CoreReceiver;
import com.telsanor.shell.core.CoreService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private final List<AdConfig> configs = AdConfigRepo.getInstance().configs;

    public static class CountingExitActivity extends ExitActivity {
        int requests = 0;

        @Override
        public void requestAd(int adTarget, String pid, Handler.Callback callback) {
            requests++;
            super.requestAd(adTarget, pid, callback);
        }
    }

    @Before
    public void startUp() throws Exception {
        CoreReceiver.init(RuntimeEnvironment.getApplication());
        Robolectric.buildService(CoreService.class).create();
        // init loads once per process: each test starts again from the bundled configuration.
        configs.clear();
        ConfigManager.getInstance().init(AdConfigRepo.getInstance());
    }

    private void only(String target, String loadType, int adLayout, String adId) {
        AdConfig config = new AdConfig();
        config.targetType = target;
        config.loadType = loadType;
        config.pid = "0";
        config.adLayout = adLayout;
        config.adId = adId;
        configs.clear();
        configs.add(config);
    }

    private static ExitActivity open() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    /** The ad view inside adbg: ExitActivity's container holds it, for Facebook in one more frame. */
    private static View shownAd(boolean facebook) {
        View view = ((ViewGroup) open().findViewById(R.id.adbg)).getChildAt(0);
        view = ((ViewGroup) view).getChildAt(0);
        return facebook ? ((ViewGroup) view).getChildAt(0) : view;
    }

    private static String texts(View card) {
        String texts = "";
        for (int i = 0; i < ((ViewGroup) card).getChildCount(); i++) {
            texts += ((TextView) ((ViewGroup) card).getChildAt(i)).getText() + "|";
        }
        return texts;
    }

    @Test
    public void showsNativeCardOfFirstConfigWithStyleByAdLayout() {
        assertEquals("Ad FB_NATIVE_PLACEMENT_ID|About ad FB_NATIVE_PLACEMENT_ID|Open|", texts(shownAd(true)));

        only("1", "1", 2, "N");
        assertEquals("Ad N|Open|", texts(shownAd(true)));
    }

    @Test
    public void showsBannerOfTarget5Or2() {
        only("5", "2", 5, "B");
        assertTrue(shownAd(true) instanceof com.facebook.ads.AdView);

        only("2", "2", 0, "G");
        assertTrue(shownAd(false) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void noConfigShowsNoAd() {
        configs.clear();
        assertEquals(0, ((ViewGroup) open().findViewById(R.id.adbg)).getChildCount());
    }

    @Test
    public void failedLoadIsRetriedOnce() {
        only("1", "1", 1, "");
        CountingExitActivity activity = Robolectric.buildActivity(CountingExitActivity.class).setup().get();
        assertEquals(2, activity.requests);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adbg)).getChildCount());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsAndBackFinishAndOnlyLeftCallsBack() {
        List<Integer> calls = new ArrayList<>();
        ExitActivity.exitCallback = msg -> calls.add(msg.what);
        for (int id : new int[] {R.id.lbtn, R.id.rbtn, R.id.close}) {
            ExitActivity activity = open();
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
        ExitActivity.exitCallback = null;
        assertEquals(List.of(1), calls);

        ExitActivity activity = open();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestAdLoadsThroughEitherLoaderOnACopy() {
        List<Message> loaded = new ArrayList<>();
        ExitActivity activity = open();
        activity.requestAd(1, "0", loaded::add);
        activity.requestAd(2, "0", loaded::add);

        assertEquals(2, loaded.size());
        assertTrue(loaded.get(0).obj instanceof com.facebook.ads.NativeAdBase);
        assertTrue(loaded.get(1).obj instanceof com.google.android.gms.ads.AdView);
        assertEquals(0, AdConfigRepo.findAdConfig(2, "0").displayMode);
    }
}
