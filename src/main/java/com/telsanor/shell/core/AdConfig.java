package com.telsanor.shell.core;

/**
 * One ad placement of the ad configuration. targetType names the ad network ("1" and "5" Facebook, "2" Google),
 * loadType the loader ("1" direct, "2" placement), adId the network's placement or ad unit id.
 */
public class AdConfig {
    public String targetType;
    public String loadType;
    public int displayMode;
    public String pid;
    public int adLayout;
    public String adId;

    public AdConfig() {
    }

    public AdConfig(AdConfig other) {
        targetType = other.targetType;
        loadType = other.loadType;
        displayMode = other.displayMode;
        pid = other.pid;
        adLayout = other.adLayout;
        adId = other.adId;
    }
}
