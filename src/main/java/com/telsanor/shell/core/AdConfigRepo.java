package com.telsanor.shell.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded ad configs, filled by ConfigManager at start-up.
 */
public class AdConfigRepo {
    private static AdConfigRepo instance = null;

    public static synchronized AdConfigRepo getInstance() {
        if (instance == null) {
            instance = new AdConfigRepo();
        }
        return instance;
    }

    public final List<AdConfig> configs = new ArrayList<>();

    /**
     * The config whose targetType is target and whose pid is pid, or null.
     */
    public static AdConfig findAdConfig(int target, String pid) {
        for (AdConfig c : getInstance().configs) {
            if (String.valueOf(target).equals(c.targetType) && pid.equals(c.pid)) {
                return c;
            }
        }
        return null;
    }

    public static AdConfig getAdConfig(int target, String pid) {
        return findAdConfig(target, pid);
    }
}
