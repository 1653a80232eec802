/*
 * Drives play past the result clip: the lucky dialog after two right answers, the level-finish and
 * withdraw guides, the rate-up unlock and the relive video. Tests use the count of each server
 * call and dialog identity to tell which step came next. Receive and video rewards are checked
 * against the stored balances.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.wallet.WalletManager;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The step after the result clip, and rewards by watching a video. */
public class NextStepTest extends AppTestBase {

    /**
     * This is the singleton the app updates, so its balances show what the app stored.
     */
    private final WalletManager wallet = WalletManager.getInstance();

    /** Taps the right or wrong answer, waits until the app shows the score, then (if asked) ends the result clip. */
    private void answer(boolean right, boolean endClip) throws InterruptedException {
        // The tag on the first answer is 1 when it is the right one. For right=true, the click
        // goes to the first answer if it is tagged 1, and to the second otherwise; right=false
        // does the reverse.
        View one = activity.findViewById(R.id.tv_answer_one);
        waitFor(one::isEnabled);
        String before = text(R.id.tv_level_txt);
        (((int) one.getTag() == 1) == right ? one : activity.findViewById(R.id.tv_answer_two)).performClick();
        // A changed progress text shows that the submit answer has arrived.
        waitFor(() -> !text(R.id.tv_level_txt).equals(before));
        // 1.6 s of wall-clock time, not looper time, passes before the clip end is reported.
        Thread.sleep(1600);
        if (endClip) endClip();
    }

    /** Level 1 at 50%: the 2nd right answer of the level pops the lucky dialog (fund 0.5, cash 0.1). */
    private AlertDialog luckyDialog() throws InterruptedException {
        // From 50%, two right answers of 0.3 each bring the fund to 0.6 before the lucky dialog
        // shows.
        startAtQuestion(1, 50);
        answer(true, true);
        answer(true, true);
        AlertDialog lucky = (AlertDialog) waitForDialog(null);
        assertEquals(2, server.calls().stream().filter("get_question"::equals).count());
        return lucky;
    }

    @Test
    public void luckyDialogReceiveRewardsWalletThenNextQuestion() throws Exception {
        AlertDialog lucky = luckyDialog();
        assertEquals("恭喜获得0.5元红包，0.1元现金", shadowOf(lucky).getMessage().toString());
        // The negative button receives without a video. Once the fly animation's 2.6 s have
        // passed, the fund is 0.6 plus 0.5, or 1.1, and cash has gone from 0 to 0.1.
        lucky.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> isShown(R.id.lottie_fly_red));
        assertTrue(server.lastBusinessData("get_reward").contains("\"reward_type\":\"lucky\""));
        advance(2600);
        assertEquals(1.1, wallet.getWxBalance(), 1e-9);
        assertEquals(0.1, wallet.getRedBalance(), 1e-9);
        waitForCall("get_question", 3);
    }

    /**
     * A third question is answered after the lucky reward while submit_game fails. The clip still
     * ends and a fourth question is asked, but no new dialog replaces the lucky one.
     */
    @Test
    public void failedAnswerGoesOnWithoutThePreviousResult() throws Exception {
        AlertDialog lucky = luckyDialog();
        lucky.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> isShown(R.id.lottie_fly_red));
        advance(2600);
        waitForCall("get_question", 3);
        View one = activity.findViewById(R.id.tv_answer_one);
        waitFor(one::isEnabled);
        server.failNext("submit_game");
        one.performClick();
        // Three submits: the two earlier answers plus this failed one.
        waitForCall("submit_game", 3);
        Thread.sleep(1600);
        endClip();
        waitForCall("get_question", 4);
        assertSame(lucky, latestDialog());
    }

    /**
     * The positive button pays through a video. show_ad and ad_make carry the lucky type, and the
     * payout doubles: the fund is 0.6 plus 1.0, and cash is 0.2.
     */
    @Test
    public void luckyDialogVideoRewardsFundAndCash() throws Exception {
        luckyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("ad_make", 1);
        assertTrue(server.lastBusinessData("show_ad").contains("\"ad_type\":\"lucky\""));
        assertTrue(server.lastBusinessData("ad_make").contains("\"ad_type\":\"lucky\""));
        waitFor(() -> isShown(R.id.lottie_fly_red));
        advance(2600);
        assertEquals(1.6, wallet.getWxBalance(), 1e-9);
        assertEquals(0.2, wallet.getRedBalance(), 1e-9);
        waitForCall("get_question", 3);
    }

    @Test
    public void finishedLevelUpdatesGuideShowsWithdrawGuideThenNextLevel() throws Exception {
        // From 90%, one right answer completes level 1. The finish dialog shows and guide_update
        // sends step 1; the withdraw guide's confirm then sets step 2 and starts level 2.
        startAtQuestion(1, 90);
        answer(true, true);
        Dialog finish = waitForDialog(null);
        assertEquals("闯关成功", shadowOf(finish).getTitle().toString());
        waitForCall("guide_update", 1);
        assertEquals("{\"guide_step\":\"1\"}", server.lastBusinessData("guide_update"));
        assertEquals(1, wallet.getState());
        ((AlertDialog) finish).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog guide = (AlertDialog) waitForDialog(finish);
        assertEquals("提现", shadowOf(guide).getTitle().toString());
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, wallet.getState());
        waitForCall("start_game", 2);
        waitFor(() -> text(R.id.tv_level).equals("关卡2：完成进度"));
    }

    /**
     * From 40%, a right answer crosses 50%. The rate-up dialog shows 10% to 20%, its button plays
     * the lock animation with the title hidden, and 1.5 s later the add-progress dialog appears.
     */
    @Test
    public void crossingHalfShowsRateUpUnlockAnimationAndAddProgress() throws Exception {
        startAtQuestion(1, 40);
        answer(true, true);
        Dialog up = waitForDialog(null);
        assertEquals("10%", ((TextView) up.findViewById(R.id.tv_old_rate)).getText().toString());
        assertEquals("20%", ((TextView) up.findViewById(R.id.tv_new_rate)).getText().toString());
        up.findViewById(R.id.tv_btn).performClick();
        idle();
        assertTrue(isShown(R.id.lottie_lock_girl));
        assertFalse(isShown(R.id.title_view));
        LottieAnimationView lock = activity.findViewById(R.id.lottie_lock_girl);
        waitFor(() -> lock.getComposition() != null);
        lock.getDrawable().setVisible(true, false); // the host's part: a device's window is visible, so Lottie plays
        advance(1500);
        AlertDialog add = (AlertDialog) waitForDialog(up);
        assertFalse(isShown(R.id.lottie_lock_girl));
        assertTrue(isShown(R.id.title_view));
        assertEquals("进度加速", shadowOf(add).getTitle().toString());
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCall("get_question", 2);
        waitFor(activity.findViewById(R.id.tv_answer_one)::isEnabled); // the old server's answer has arrived
        // a second unlock in the same session (the server has the player at 45%) ends in one add-progress dialog
        server.stop();
        // A new server at 45% replaces the old one, so the next right answer crosses 50% again.
        startServer(1, 45);
        answer(true, true);
        waitForDialog(add).findViewById(R.id.tv_btn).performClick();
        advance(1500);
        // Only one dialog is still showing, the add-progress one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        assertEquals("进度加速", shadowOf(latestDialog()).getTitle().toString());
    }

    /**
     * A wrong level-3 answer, the relive tap, then the clip end. The third get_question call
     * carries the submitted question_id with is_relive 1.
     */
    @Test
    public void reliveVideoRewardsAndAsksTheSameQuestionAgain() throws Exception {
        startApp(3, 20);
        waitForDialog(null).dismiss();
        waitFor(() -> isShown(R.id.rl_answer));
        answer(false, false);
        assertTrue(isShown(R.id.rl_receive_double));
        activity.findViewById(R.id.rl_receive_double).performClick();
        endClip(); // the wrong-answer clip ends while the reward is on its way: the next question is asked first
        waitForCall("ad_make", 1);
        assertTrue(server.lastBusinessData("show_ad").contains("\"ad_type\":\"relive\""));
        assertTrue(server.lastBusinessData("ad_make").contains("\"ad_type\":\"relive\""));
        waitFor(() -> isShown(R.id.lottie_fly_red));
        waitForCall("get_question", 3);
        String id = JsonParser.parseString(server.lastBusinessData("submit_game")).getAsJsonObject().get("question_id").getAsString();
        // The bodies are compared as JSON trees, so key order does not matter.
        assertEquals(JsonParser.parseString("{\"question_id\":\"" + id + "\",\"is_relive\":1}"), JsonParser.parseString(server.lastBusinessData("get_question")));
        advance(1000);
        assertEquals(0.9, wallet.getWxBalance(), 1e-9);
    }
}
