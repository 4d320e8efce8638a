// Stand-in for the Facebook ads SDK, which no registry serves: no network, no real ads.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    /** The stand-in's load: success for a non-empty placement id, an error for an empty one. */
    static void load(AdListener listener, Ad ad, String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(ad, new AdError());
        } else {
            listener.onAdLoaded(ad);
        }
    }
}
