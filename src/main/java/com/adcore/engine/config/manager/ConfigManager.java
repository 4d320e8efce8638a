package com.adcore.engine.config.manager;

import com.telsanor.shell.core.AdConfig;
import com.telsanor.shell.core.AdConfigRepo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Loads the ad configuration bundled with the library, adconfig.json on the class path: a JSON array of
 * objects whose keys are AdConfig's field names.
 */
public class ConfigManager {
    private static ConfigManager instance = null;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Puts each bundled config into repo. A missing or broken file throws.
     */
    public void init(AdConfigRepo repo) throws Exception {
        try (InputStream in = ConfigManager.class.getClassLoader().getResourceAsStream("adconfig.json")) {
            JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                AdConfig c = new AdConfig();
                c.targetType = o.getString("targetType");
                c.loadType = o.getString("loadType");
                c.displayMode = o.optInt("displayMode");
                c.pid = o.getString("pid");
                c.adLayout = o.optInt("adLayout");
                c.adId = o.optString("adId");
                repo.configs.add(c);
            }
        }
    }
}
