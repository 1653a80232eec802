// Stand-in for the maker's com.appbox.baseutils library (not served by any registry): guards against double taps.
package com.appbox.baseutils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class ClickUtils {
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    public static boolean isFastClick(int id) {
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(id);
        if (last != null && now - last < 500) return true;
        lastClicks.put(id, now);
        return false;
    }
}
