package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dalnora.pack.wallet.WalletManager;

import org.junit.Test;

/** Jobs 1 to 3: start, question, answer; driven from HomeActivity against the stand-in server. */
public class GameFlowTest extends AppTestBase {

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

    @Test
    public void rightAnswerScoresAndRewardsTheWallet() {
        startAtQuestion(1, 20);
        activity.findViewById(R.id.tv_answer_one).performClick();
        waitForCall("submit_game", 1);
        waitFor(() -> WalletManager.getInstance().getWxBalance() == 0.3);
        assertTrue(server.lastBusinessData("submit_game").contains("周杰伦"));
        assertEquals("40%", text(R.id.tv_level_txt).trim());
        advance(2500);
        assertEquals("+20%", text(R.id.tv_pro_animation));
        assertEquals("0.3", text(R.id.tv_wx_cash));
    }
}
