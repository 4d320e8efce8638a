// Stand-in for the Google ads SDK, which no registry serves: no network, no real ads.
package com.google.android.gms.ads;

public class LoadAdError {
}
