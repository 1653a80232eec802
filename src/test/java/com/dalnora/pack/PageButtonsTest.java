/*
 * Each test starts the app at a level, taps one page control and reads what results: a dialog, a
 * started activity or a list. message() pulls an AlertDialog's text for exact comparison. findList
 * and row reach into a dialog's view tree to check the player-collect rows.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.SpUtils;
import com.dalnora.pack.config.AppConfig;
import com.dalnora.pack.fragment.redgroup.ChatListActivity;
import com.dalnora.pack.wallet.WalletManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The page's buttons and the fund-extract countdown. */
public class PageButtonsTest extends AppTestBase {

    private String message(Dialog d) {
        return shadowOf((AlertDialog) d).getMessage().toString();
    }

    @Test
    public void settingShowsLevelOfLastAnswer() {
        startAtQuestion(1, 20);
        activity.findViewById(R.id.tv_answer_one).performClick();
        waitFor(() -> WalletManager.getInstance().getWxBalance() == 0.3);
        activity.findViewById(R.id.iv_setting).performClick();
        // After one right answer from 20%, the settings dialog reports level 1 at 40%.
        assertEquals("当前等级：Lv.1\n升级进度：40%\n1/100", message(latestDialog()));
    }

    @Test
    public void fxtShowsTipThenDetailWithProcessDec() {
        startApp(4, 0);
        waitFor(() -> isShown(R.id.iv_fxt));
        activity.findViewById(R.id.iv_fxt).performClick();
        Dialog tip = latestDialog();
        assertEquals("答对题目可增加进度，进度满100%即可提现", message(tip));
        ((AlertDialog) tip).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("关卡4：余额进度", message(waitForDialog(tip)));
    }

    @Test
    public void chatOpensChatListWhichCloses() {
        startApp(3, 20);
        waitFor(() -> isShown(R.id.iv_chat));
        activity.findViewById(R.id.iv_chat).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch the started activity, so the test builds it from the
        // recorded intent.
        Activity chat = Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
        chat.findViewById(R.id.tv_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void playerCollectShowsLockedCurrentAndFinishedRows() {
        startApp(3, 20);
        Dialog first = waitForDialog(null);
        activity.findViewById(R.id.rl_zl).performClick();
        // Waits for a dialog other than the opening one.
        Dialog people = waitForDialog(first);
        RecyclerView list = findList(people.getWindow().getDecorView());
        // Idling lets the RecyclerView lay out and bind its rows, so the view holders read below
        // exist.
        idle();
        assertEquals(5, list.getAdapter().getItemCount());
        // At level 3, rows 0, 2 and 3 are a finished entry, the current entry and a locked entry.
        View done = row(list, 0), current = row(list, 2), locked = row(list, 3);
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_finish).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.iv_btn).getVisibility());
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_btn).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.iv_finish).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_level).getVisibility());
        ImageView lock = locked.findViewById(R.id.iv_btn);
        assertEquals(R.drawable.iv_un_lock_bg, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }

    private RecyclerView findList(View v) {
        // Searches the view tree depth-first and returns the first RecyclerView found, or null if
        // there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private View row(RecyclerView list, int i) {
        // Returns null for a row that is not laid out, and the call then throws here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void fundExtractCountdownRewardsTheWallet() {
        // Preset in storage before the activity starts, so the app reads it at launch.
        SpUtils.putInt("key_double_level", 3);
        startAtQuestion(3, 20);
        // Runs the looper one second past the configured countdown, so the timer has fired.
        advance(AppConfig.getFhSeconds() * 1000L + 1000);
        waitForCall("extract_fund_reward", 1);
        Dialog d = waitForDialog(null);
        assertEquals("小美刚刚提现了0.3元\n送你0.3元奖励", message(d));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A zero delta works because the stored two-decimal string parses to the same double as
        // 0.3.
        assertEquals(0.3, WalletManager.getInstance().getWxBalance(), 0);
    }
}
