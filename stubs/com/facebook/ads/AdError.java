// Stand-in for the Facebook ads SDK, which no registry serves: no network, no real ads.
package com.facebook.ads;

public class AdError {
}
