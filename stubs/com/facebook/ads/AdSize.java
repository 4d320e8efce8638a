// Stand-in for the Facebook ads SDK, which no registry serves: no network, no real ads.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
