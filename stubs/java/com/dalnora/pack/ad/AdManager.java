// Stand-in for the ad network (not served by any registry; the ad service is not rebuilt): nothing is shown,
// every ad reports itself shown and then watched to the end.
package com.dalnora.pack.ad;

import android.os.Handler;
import android.os.Looper;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface AdListener {
        void onAdShowed(String json);

        void onAdFailed(String error);

        void onAdRewarded(String json, boolean isFinish, String cpm, String adUnit, String serverSource, boolean isClick, boolean isApp);

        void onAdClosed(String json);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static String getVideoUnitId() {
        return "video_unit";
    }

    public static String getAltUnitId() {
        return "alt_unit";
    }

    public void showAd(AdListener l, String unitId, boolean force, Object extra, String tip) {
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShowed("{}");
            l.onAdRewarded("{}", true, "0", unitId, "stand-in", false, false);
        });
    }
}
