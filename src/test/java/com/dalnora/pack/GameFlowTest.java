/*
 * Each test starts HomeActivity against a server set to a level and progress, then drives it by
 * clicking views and advancing the main looper. It checks texts, visibilities and dialogs, along
 * with the endpoint calls and request bodies the server recorded. The flow runs from the opening
 * dialogs to the first question, then through a right, wrong or automatic answer.
 */
package com.dalnora.pack;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.dalnora.pack.config.AppConfig;
import com.dalnora.pack.wallet.WalletManager;

import org.junit.Test;

/** Start, question, answer, auto answer, start guide; driven from HomeActivity against the stand-in server. */
public class GameFlowTest extends AppTestBase {

    /**
     * At level 1 with no progress, the new-user dialog comes first, and the answer area stays
     * hidden until it is dismissed.
     */
    @Test
    public void newPlayerStartsWithNewUserDialogThenFirstQuestion() {
        startApp(1, 0);
        Dialog newUser = waitForDialog(null);
        assertEquals("关卡1：完成进度", text(R.id.tv_level));
        assertEquals("0%", text(R.id.tv_level_txt).trim());
        assertEquals("0.3元", text(R.id.tv_one_song_reward));
        assertFalse(isShown(R.id.rl_answer));
        newUser.dismiss();
        waitFor(() -> isShown(R.id.rl_answer));
        assertEquals("《青花瓷》的原唱是谁？", text(R.id.tv_answer_title));
        assertEquals("周杰伦", text(R.id.tv_answer_one));
        assertEquals("林俊杰", text(R.id.tv_answer_two));
    }

    /**
     * A right answer at level 1 takes progress from 20% to 40% and adds 0.3 to the fund. The
     * "+20%" label is read only after 2.5 s of looper time.
     */
    @Test
    public void rightAnswerScoresAndRewardsTheWallet() {
        startAtQuestion(1, 20);
        activity.findViewById(R.id.tv_answer_one).performClick();
        waitForCall("submit_game", 1);
        // Exact equality holds because the stored "0.30" parses to the same double as the literal
        // 0.3.
        waitFor(() -> WalletManager.getInstance().getWxBalance() == 0.3);
        assertTrue(server.lastBusinessData("submit_game").contains("周杰伦"));
        assertEquals("40%", text(R.id.tv_level_txt).trim());
        advance(2500);
        assertEquals("+20%", text(R.id.tv_pro_animation));
        assertEquals("0.3", text(R.id.tv_wx_cash));
    }

    /**
     * The first start_game call fails, and the question loads anyway.
     */
    @Test
    public void failedStartGameStillLoadsTheQuestion() {
        startApp(1, 20, "start_game");
        waitFor(() -> isShown(R.id.rl_answer));
        assertEquals("《青花瓷》的原唱是谁？", text(R.id.tv_answer_title));
    }

    /**
     * With the guide step at 1, the withdraw guide shows before any server call. Confirming it
     * moves the step to 2, and start_game is then the first call.
     */
    @Test
    public void guideStateOneGetsWithdrawGuideBeforeTheGame() {
        WalletManager.getInstance().setState(1);
        startApp(1, 20);
        AlertDialog guide = (AlertDialog) waitForDialog(null);
        assertTrue(shadowOf(guide).getMessage().toString().contains("满额即可提现"));
        assertTrue(server.calls().isEmpty());
        guide.getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> isShown(R.id.rl_answer));
        assertEquals(2, WalletManager.getInstance().getState());
        assertEquals("start_game", server.calls().get(0));
    }

    /**
     * Level 2 opens with the double-rewards dialog (0.6 to 1.2 yuan). No guide hand appears a
     * second after the question shows.
     */
    @Test
    public void levelWithFundUpShowsDoubleRewardsThenQuestionWithoutHands() {
        startApp(2, 20);
        AlertDialog up = (AlertDialog) waitForDialog(null);
        assertEquals("奖励翻倍", shadowOf(up).getTitle());
        assertTrue(shadowOf(up).getMessage().toString().contains("0.6元提升至1.2元"));
        assertFalse(isShown(R.id.rl_answer));
        up.getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> isShown(R.id.rl_answer));
        assertEquals("《青花瓷》的原唱是谁？", text(R.id.tv_answer_title));
        advance(1000);
        assertFalse(isShown(R.id.iv_guide_one) || isShown(R.id.iv_guide_two));
    }

    /**
     * At level 1 the hand points at the first answer and hides on the click. Once the clip ends,
     * it points at the second answer of the next question.
     */
    @Test
    public void levelOneGuideHandPointsAtTheRightAnswer() throws Exception {
        startAtQuestion(1, 20);
        advance(1000);
        assertTrue(isShown(R.id.iv_guide_one));
        assertFalse(isShown(R.id.iv_guide_two));
        activity.findViewById(R.id.tv_answer_one).performClick();
        assertFalse(isShown(R.id.iv_guide_one));
        waitFor(() -> text(R.id.tv_level_txt).contains("40%"));
        // Lets 1.6 s of wall-clock time pass, which advance() does not move, before the clip end
        // is reported.
        Thread.sleep(1600);
        endClip();
        waitFor(() -> text(R.id.tv_answer_title).equals("中国最长的河流是哪条？"));
        advance(1000);
        assertTrue(isShown(R.id.iv_guide_two));
        assertFalse(isShown(R.id.iv_guide_one));
    }

    /**
     * At level 3 a wrong answer turns red at once and adds 5% (20% to 25%). The relive button is
     * still up at 2.5 s and gone by 5.1 s.
     */
    @Test
    public void wrongAnswerColoursItAddsGuaranteeAndOffersReliveFor5s() {
        startAtLevel3();
        TextView wrong = activity.findViewById(R.id.tv_answer_two);
        wrong.performClick();
        assertEquals(Color.parseColor("#680505"), wrong.getCurrentTextColor());
        assertEquals(R.drawable.answer_error_btn_bg, shadowOf(wrong.getBackground()).getCreatedFromResId());
        waitFor(() -> isShown(R.id.rl_receive_double));
        assertTrue(server.lastBusinessData("submit_game").contains("林俊杰"));
        assertEquals("25%", text(R.id.tv_level_txt).trim());
        assertEquals(R.drawable.error_toast_bg, shadowOf(activity.findViewById(R.id.iv_bg).getBackground()).getCreatedFromResId());
        advance(2500);
        assertEquals("+5%", text(R.id.tv_pro_animation));
        assertTrue(isShown(R.id.rl_receive_double));
        advance(2600);
        assertFalse(isShown(R.id.rl_receive_double));
    }

    /**
     * Switching auto answer on submits nothing until the clip ends; then the right answer is sent.
     */
    @Test
    public void autoAnswerSwitchSubmitsTheRightAnswerAfterTheClip() {
        startAtLevel3();
        activity.findViewById(R.id.rl_auto).performClick();
        waitForCall("change_auto_submit", 1);
        waitFor(() -> WalletManager.getInstance().isAutoSubmit());
        assertEquals(R.drawable.auto_song_open, shadowOf(activity.findViewById(R.id.iv_auto_type).getBackground()).getCreatedFromResId());
        assertFalse(server.calls().contains("submit_game"));
        endClip();
        waitForCall("submit_game", 1);
        assertTrue(server.lastBusinessData("submit_game").contains("周杰伦"));
        waitFor(() -> isShown(R.id.rl_receive_double));
    }

    @Test
    public void startGuideShowsAfterThePageOpensWhenEnabled() {
        AppConfig.guideEnabled = true;
        startApp(1, 20);
        advance(200);
        assertEquals("玩法说明", shadowOf((AlertDialog) latestDialog()).getTitle());
        assertTrue(latestDialog().isShowing());
    }

    /**
     * Level 3 opens with a dialog that must be dismissed before the question shows.
     */
    private void startAtLevel3() {
        startApp(3, 20);
        waitForDialog(null).dismiss();
        waitFor(() -> isShown(R.id.rl_answer));
    }
}
