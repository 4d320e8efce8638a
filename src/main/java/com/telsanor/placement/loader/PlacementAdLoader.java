package com.telsanor.placement.loader;

import android.os.Handler;

import com.telsanor.direct.loader.DirectAdLoader;
import com.telsanor.shell.core.AdRequest;

/**
 * Loads a placement's ad. displayMode 3, the only mode that callers set, means that the caller embeds the ad,
 * so the ad goes back to it as DirectAdLoader reports it.
 */
public class PlacementAdLoader {

    public static void load(AdRequest request, Handler.Callback callback) {
        if (request.config.displayMode == 3) {
            DirectAdLoader.load(request, callback);
        }
    }
}
