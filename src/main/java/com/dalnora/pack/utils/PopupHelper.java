package com.dalnora.pack.utils;

import com.dalnora.pack.stats.StatsReporter;

/**
 * The start popup. AppConfig.popupEnabled is false in this build, so no popup source exists:
 * show() only reports the event and clears ready.
 */
public class PopupHelper {

    public static boolean ready;

    public static void show() {
        StatsReporter.track("popup_show", null);
        ready = false;
    }
}
