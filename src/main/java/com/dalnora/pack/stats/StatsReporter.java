package com.dalnora.pack.stats;

import com.appbox.baseutils.LogUtils;

import java.util.Map;

/**
 * Event reporting. The analytics service is not here, so each event and its values are logged.
 */
public class StatsReporter {

    public static void track(String event, Map<String, String> params) {
        LogUtils.d("StatsReporter", event + (params == null ? "" : " " + params));
    }
}
