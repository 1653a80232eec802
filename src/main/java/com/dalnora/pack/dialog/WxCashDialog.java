/*
 * Static factories for the fund dialogs, built on build, which RedCashDialog also uses. None of
 * the dialogs can be cancelled, so a button has to close them. show also advances the wallet's
 * guide state: confirming the guided dialog moves state 1 to 2 and state 3 to 4, and this happens
 * before the callback runs.
 */
package com.dalnora.pack.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;

import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.wallet.WalletManager;

import java.util.List;

/**
 * The fund (wx) dialogs: withdraw, new player, reward doubling, progress, fund extract.
 */
public class WxCashDialog {

    public interface WxCashDialogCallback {
        void onConfirm();
    }

    public interface DetailCallback {
        void onDetail();
    }

    /**
     * Package-private helper: setCancelable(false) blocks back and outside taps, so every dialog
     * needs at least one button.
     */
    static AlertDialog.Builder build(Context context, String title, CharSequence message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
    }

    public static Dialog show(Context context, boolean guide, WxCashDialogCallback callback) {
        WalletManager wallet = WalletManager.getInstance();
        String msg = "当前余额：" + MoneyFormatter.format(wallet.getWxBalance()) + "元"
                + (guide ? "\n继续答题攒余额，满额即可提现到微信" : "");
        return build(context, "提现", msg).setPositiveButton("确定", (d, w) -> {
            // The step happens only in guide mode and only from states 1 or 3. Any other state
            // stays unchanged, and onConfirm is still called.
            if (guide && (wallet.getState() == 1 || wallet.getState() == 3)) {
                wallet.setState(wallet.getState() + 1);
            }
            callback.onConfirm();
        }).show();
    }

    public static Dialog showNewUser(Context context) {
        return build(context, "新人福利", "欢迎来到答题闯关，答对题目即可领取红包！")
                .setPositiveButton("开始答题", null).show();
    }

    /**
     * rewards needs at least two entries: index 0 is the old per-answer amount and index 1 the new
     * one.
     */
    public static Dialog showDoubleRewards(Context context, List<Double> rewards) {
        return build(context, "奖励翻倍", "每题奖励由" + MoneyFormatter.format(rewards.get(0)) + "元提升至"
                + MoneyFormatter.format(rewards.get(1)) + "元").setPositiveButton("知道了", null).show();
    }

    /**
     * Only the first range entry is shown; range must hold at least one element.
     */
    public static Dialog showAddProgress(Context context, List<String> range, int needGame) {
        return build(context, "进度加速", "再答" + needGame + "题，每题进度增加" + range.get(0) + "%")
                .setPositiveButton("继续答题", null).show();
    }

    public static Dialog showProcessTip(Context context, DetailCallback callback) {
        return build(context, "进度说明", "答对题目可增加进度，进度满100%即可提现")
                .setPositiveButton("查看详情", (d, w) -> callback.onDetail())
                .setNegativeButton("知道了", null).show();
    }

    public static Dialog showProcessDetail(Context context, String html, Object extra) {
        // A null html becomes empty text instead of being passed to Html.fromHtml.
        return build(context, "关卡说明", Html.fromHtml(html == null ? "" : html))
                .setPositiveButton("知道了", null).show();
    }

    public static Dialog showFundExtract(Context context, String money, double reward, String headUrl, String name) {
        return build(context, "提现成功", name + "刚刚提现了" + money + "元\n送你" + MoneyFormatter.format(reward) + "元奖励")
                .setPositiveButton("领取", null).show();
    }
}
