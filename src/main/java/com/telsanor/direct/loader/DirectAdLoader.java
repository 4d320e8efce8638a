package com.telsanor.direct.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.telsanor.shell.core.AdConfig;
import com.telsanor.shell.core.AdRequest;
import com.telsanor.shell.core.CoreService;

/**
 * Loads the ad that a config names, with the application context that CoreService keeps: targetType "2" a
 * Google banner, any other a Facebook banner (adLayout 5) or native ad.
 */
public class DirectAdLoader {

    public static void load(AdRequest request, final Handler.Callback callback) {
        final AdConfig config = request.config;
        Context context = CoreService.appContext;
        if ("2".equals(config.targetType)) {
            final com.google.android.gms.ads.AdView ad = new com.google.android.gms.ads.AdView(context);
            ad.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            ad.setAdUnitId(config.adId);
            ad.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    report(callback, config, 2, ad);
                }

                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                    report(callback, config, 0, null);
                }
            });
            ad.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            return;
        }
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                report(callback, config, 1, ad);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                report(callback, config, 0, null);
            }
        };
        if (config.adLayout == 5) {
            AdView ad = new AdView(context, config.adId, AdSize.BANNER_HEIGHT_50);
            ad.setAdListener(listener);
            ad.loadAd();
        } else {
            NativeAd ad = new NativeAd(context, config.adId);
            ad.setAdListener(listener);
            ad.loadAd();
        }
    }

    /**
     * Success: what=1, arg1 the target (1 Facebook, 2 Google), arg2 the adLayout, obj the ad. Failure (target
     * 0): what=0 with the config's pid in arg1, so that a retry asks for the same config.
     */
    private static void report(Handler.Callback callback, AdConfig config, int target, Object ad) {
        Message msg = new Message();
        if (target == 0) {
            msg.arg1 = Integer.parseInt(config.pid);
        } else {
            msg.what = 1;
            msg.arg1 = target;
            msg.arg2 = config.adLayout;
            msg.obj = ad;
        }
        callback.handleMessage(msg);
    }
}
