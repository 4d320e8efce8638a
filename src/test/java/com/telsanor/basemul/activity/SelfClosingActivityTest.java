package com.telsanor.basemul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfClosingActivityTest {

    private static void assertClosesItselfAfter(Class<? extends Activity> type, long millis) {
        long created = SystemClock.uptimeMillis();
        Activity activity = Robolectric.buildActivity(type).setup().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + millis - 1 - SystemClock.uptimeMillis()));
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showadClosesItselfAfter500ms() {
        assertClosesItselfAfter(ShowadActivity.class, 500);
    }

    @Test
    public void viewadClosesItselfAfter1500ms() {
        assertClosesItselfAfter(ViewadActivity.class, 1500);
    }
}
