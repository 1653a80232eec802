/*
 * Keeps one shared counter per video event and reports each event to StatsReporter with its
 * running count as a string. Counters are pre-incremented from zero, so the first play reports
 * count "1" and the third error reports "3".
 */
package com.dalnora.pack.utils;

import com.dalnora.pack.stats.StatsReporter;

import java.util.Collections;

/**
 * Counts the answer video's plays, pauses and errors and reports each with its count.
 */
public class VideoStatsManager {

    private static final VideoStatsManager INSTANCE = new VideoStatsManager();
    private int plays, pauses, errors;

    public static VideoStatsManager getInstance() {
        return INSTANCE;
    }

    public void onPlay() {
        report("video_play", ++plays);
    }

    public void onPause() {
        report("video_pause", ++pauses);
    }

    public void onError() {
        report("video_error", ++errors);
    }

    private void report(String event, int count) {
        StatsReporter.track(event, Collections.singletonMap("count", String.valueOf(count)));
    }
}
