// Stand-in for the maker's com.appbox.baseutils library (not served by any registry): logs through android.util.Log.
package com.appbox.baseutils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
