package com.dalnora.pack.config;

/**
 * Build switches and values the answer page shares: the start guide, the popup, request
 * encryption (off: the server stand-in reads plain JSON), the current level and the one-answer
 * reward.
 */
public class AppConfig {

    public static boolean guideEnabled = false, popupEnabled = false, encryptEnabled = false;
    public static int gameLevel = 1;
    public static String rightFundReward = "";

    public static int getFhSeconds() {
        return 60;
    }

    public static String getDialogTip() {
        return "需要<font color='#FF3737'>看完视频</font>才能领取奖励哦";
    }
}
