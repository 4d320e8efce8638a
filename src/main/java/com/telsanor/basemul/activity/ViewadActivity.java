package com.telsanor.basemul.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mylib.ad.mul.lib.R;

/**
 * Same as ShowadActivity, but the self-close happens 1500 ms after creation.
 */
public class ViewadActivity extends Activity {
	private long startTime = 0;
    /**
     * Becomes true only when the delayed close runs. Until then, Back here does not finish the
     * screen.
     */
    public boolean canClose = false ;

    public static void setImmersive(Activity ac) {
        try {
            Window window = ac.getWindow();

            //status bar
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);

            }
        } catch (Throwable e) {
        }
    }

    public void scheduleClose() {
        // Posting through the main looper runs the close on the UI thread. The post is never
        // removed, so it still fires after an earlier finish.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                canClose = true;
                try {
                    finish();
                } catch (Throwable e) {
                }
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setImmersive(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            setContentView(R.layout.emactivity_showad);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // This is scheduled even when setContentView failed.
        scheduleClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (canClose) {
                this.finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
