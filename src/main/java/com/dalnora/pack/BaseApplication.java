package com.dalnora.pack;

import android.app.Application;

import com.appbox.baseutils.ContextProvider;
import com.appbox.baseutils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application: counts the starts of each day in SpUtils. The video cache proxy library is not
 * served, so getProxyUrl plays each URL as it is.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static String devToken = "";

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextProvider.getInstance().init(this);
        String date = getActivityDate();
        SpUtils.putInt("key_activity_num_" + date, getActivityNum(date) + 1);
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static String getActivityDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static int getActivityNum(String date) {
        return SpUtils.getInt("key_activity_num_" + date, 0);
    }
}
