// Stand-in for the Facebook ads SDK, which no registry serves: no network, no real ads.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
