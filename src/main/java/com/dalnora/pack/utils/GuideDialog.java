package com.dalnora.pack.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The start guide: how to play, shown once the answer page opens.
 */
public class GuideDialog {

    private final AlertDialog dialog;

    public GuideDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("玩法说明")
                .setMessage("看视频听题目，点击正确的答案即可获得奖励，答对越多奖励越多！")
                .setPositiveButton("我知道了", null)
                .create();
    }

    public void show(Activity activity) {
        if (!activity.isFinishing()) dialog.show();
    }
}
