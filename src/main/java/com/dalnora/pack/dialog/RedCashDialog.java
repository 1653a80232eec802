/*
 * Static factories for the cash dialogs. Most build on WxCashDialog.build, which gives a titled
 * AlertDialog that cannot be cancelled. Each method shows its dialog at once and returns it so the
 * caller can dismiss it. Button presses reach the caller through the three callback interfaces.
 * Amounts go through MoneyFormatter, and show reads the cash balance from WalletManager each time
 * it is called.
 */
package com.dalnora.pack.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.ContextProvider;
import com.dalnora.pack.databinding.DialogUpLevelBinding;
import com.dalnora.pack.fragment.video.adapter.PeopleInfoAdapter;
import com.dalnora.pack.fragment.video.entity.PeopleInfoEntity;
import com.dalnora.pack.fragment.video.entity.SubmitAnswerEntity;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.wallet.WalletManager;

import java.util.List;

/**
 * The cash (red) dialogs: withdraw, level finished, rate up, lucky reward, ad choice, level, players.
 */
public class RedCashDialog {

    /**
     * Reward choice: the video button calls onVideo(true), and the direct button, when present,
     * calls onReceive.
     */
    public interface RewardCallback {
        void onReceive();

        void onVideo(boolean isFinish);
    }

    public interface ChoiceCallback {
        void onReceive();

        void onWatchAd();
    }

    public interface LevelCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The balance is read when show is called, so the text does not change if the balance changes
     * while the dialog is open.
     */
    public static Dialog show(Context context, Object extra) {
        return WxCashDialog.build(context, "提现", "当前现金：" + MoneyFormatter.format(WalletManager.getInstance().getRedBalance()) + "元")
                .setPositiveButton("确定", null).show();
    }

    public static Dialog showFinish(Context context, double fund) {
        return WxCashDialog.build(context, "闯关成功", "恭喜完成本关，奖励" + MoneyFormatter.format(fund) + "元")
                .setPositiveButton("领取", null).show();
    }

    /**
     * Uses its own layout instead of an AlertDialog. The rise shown is new_rate minus old_rate;
     * for example, 10 and 15.5 give 5.5 before formatting. info must not be null.
     */
    public static Dialog showCashUp(Context context, SubmitAnswerEntity.DataBean.CashExtractUpInfoBean info) {
        DialogUpLevelBinding binding = DialogUpLevelBinding.inflate(LayoutInflater.from(context));
        binding.tvOldTitle.setText(info.getOld_title());
        binding.tvOldRate.setText(MoneyFormatter.format(info.getOld_rate()) + "%");
        binding.tvNewTitle.setText(info.getNew_title());
        binding.tvNewRate.setText(MoneyFormatter.format(info.getNew_rate()) + "%");
        binding.tvUpRate.setText("+" + MoneyFormatter.format(info.getNew_rate() - info.getOld_rate()) + "%");
        binding.tvEnd.setText("提现比例已提升，继续答题赚更多");
        binding.tvBtn.setText("我知道了");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so only the button below closes the dialog.
        dialog.setCancelable(false);
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Title and message come from build; fund and cash are both formatted into the message.
     */
    public static Dialog showReward(Context context, double fund, double cash, boolean forceVideo, boolean clockForce, RewardCallback callback) {
        AlertDialog.Builder builder = WxCashDialog.build(context, "幸运奖励", "恭喜获得" + MoneyFormatter.format(fund) + "元红包，"
                + MoneyFormatter.format(cash) + "元现金").setPositiveButton("看视频领取", (d, w) -> callback.onVideo(true));
        // When forceVideo is true this button is left out, so the only way to claim the reward is
        // the video button.
        if (!forceVideo) builder.setNegativeButton("直接领取", (d, w) -> callback.onReceive());
        return builder.show();
    }

    public static Dialog showChoice(Context context, ChoiceCallback callback) {
        return WxCashDialog.build(context, "领取奖励", "看完视频可领取更多奖励")
                .setPositiveButton("看视频", (d, w) -> callback.onWatchAd())
                .setNegativeButton("直接领取", (d, w) -> callback.onReceive()).show();
    }

    /**
     * Renders the tip as HTML, such as the font tag in AppConfig.getDialogTip. It uses the
     * application context, so no activity is needed.
     */
    public static void showTip(String tip) {
        Toast.makeText(ContextProvider.getInstance().getContext(), Html.fromHtml(tip), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows level, schedule as a percent and value/limit. For example, 3, 40.0, 4 and 10 give
     * Lv.3, 40% and 4/10, with schedule formatted by MoneyFormatter.
     */
    public static Dialog showLevel(Context context, int level, double schedule, int value, int limit, LevelCallback callback) {
        return WxCashDialog.build(context, "我的等级", "当前等级：Lv." + level + "\n升级进度：" + MoneyFormatter.format(schedule)
                + "%\n" + value + "/" + limit)
                .setPositiveButton("确定", (d, w) -> callback.onConfirm())
                .setNegativeButton("取消", (d, w) -> callback.onCancel()).show();
    }

    /**
     * position indexes the same list the adapter shows, so a tap toasts the name of the tapped
     * player.
     */
    public static Dialog showPeople(Context context, List<PeopleInfoEntity.DataBean.PlayerListBean> list) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PeopleInfoAdapter adapter = new PeopleInfoAdapter(context, list);
        adapter.setOnItemClickListener(new PeopleInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Toast.makeText(context, list.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(adapter);
        // The message is null, so the dialog body is just the list.
        return WxCashDialog.build(context, "玩家图鉴", null).setView(recyclerView).setNegativeButton("关闭", null).show();
    }
}
