/*
 * Drives the running HomeActivity through AppTestBase's helpers (startApp, advance, waitFor,
 * server) to check several things: the title bar's text sizes, pops and tap dialogs; that the
 * barrage shows only code-1 messages; that EventBus control events pause and resume both the video
 * and the fund countdown; the VideoPlayer's own rules; and that each generated binding inflates a
 * RelativeLayout root. The test object is itself an EventBus subscriber. It registers only inside
 * playerRules and unregisters in a finally block, so onVideoEvent records nothing during the other
 * tests.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.baseutils.SpUtils;
import com.dalnora.pack.databinding.DialogUpLevelBinding;
import com.dalnora.pack.databinding.FragmentAnswerPicBinding;
import com.dalnora.pack.databinding.PeopleInfoItemBinding;
import com.dalnora.pack.databinding.TitleViewNewBinding;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.message.ControlVideoMessageEvent;
import com.dalnora.pack.view.VideoPlayer;
import com.dalnora.pack.wallet.WalletManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/** The title bar, barrage, video control, the player's own rules; the bindings. */
public class ViewsTest extends AppTestBase {

    /**
     * Collects the messageCode of each ControlVideoMessageEvent while this object is registered.
     */
    private final List<Integer> videoEvents = new ArrayList<>();

    @Subscribe
    public void onVideoEvent(ControlVideoMessageEvent e) {
        videoEvents.add(e.messageCode);
    }

    /**
     * getTextSize is in pixels, so dividing by scaledDensity gives sp; for example, 32 px at a
     * scaledDensity of 2 gives 16.
     */
    private float sp(int id) {
        return ((TextView) activity.findViewById(id)).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The title buttons are expected to open an AlertDialog; any other dialog type would make this
     * cast fail.
     */
    private String dialogMessage() {
        return shadowOf((AlertDialog) latestDialog()).getMessage().toString();
    }

    @Test
    public void titleBarTiersPopsAndTaps() {
        startAtQuestion(1, 20);
        WalletManager.getInstance().addFund(1000, false);
        WalletManager.getInstance().addCash(150, false);
        advance(1600);
        assertEquals(16, sp(R.id.tv_wx_cash), 0);
        assertEquals(19, sp(R.id.tv_red_cash), 0);
        assertEquals("1000", text(R.id.tv_wx_cash));
        // If the server starts at progress 20, a right answer brings it to 40, and the server's
        // pop text asks for ceil(60 / 20) = 3 more questions. The expected 1000.3 balance is the
        // 1000 added here plus the level-1 reward of 0.3 * 1.
        activity.findViewById(R.id.tv_answer_one).performClick();
        waitFor(() -> isShown(R.id.rl_wx_pop));
        assertEquals("再答3题可提现", text(R.id.tv_wx_pop));
        // The server has handed out no cash, so its extract list has no cash entry; the cash added
        // locally does not change that, and the red pop stays hidden.
        assertFalse(isShown(R.id.rl_red_pop));
        activity.findViewById(R.id.iv_wx_btn).performClick();
        assertEquals("当前余额：1000.3元", dialogMessage());
        activity.findViewById(R.id.iv_red_btn).performClick();
        assertEquals("当前现金：150元", dialogMessage());
    }

    @Test
    public void barrageShowsCodeOneOnly() {
        startApp(1, 20);
        ViewGroup barrage = activity.findViewById(R.id.barrage_view);
        // Code 2 must add no child, even after the main looper has idled.
        EventBus.getDefault().post(new BarrageMessageEvent(2, "不显示"));
        idle();
        assertEquals(0, barrage.getChildCount());
        // No idle is needed here, because the child is expected to exist as soon as post returns.
        EventBus.getDefault().post(new BarrageMessageEvent(1, "答对了"));
        assertEquals("答对了", ((TextView) barrage.getChildAt(0)).getText().toString());
    }

    @Test
    public void controlEventsPauseAndResumeVideoAndCountdown() throws Exception {
        SpUtils.putInt("key_double_level", 3);
        startAtQuestion(3, 20);
        // the host's part: the clip is known to the engine and the surface appears
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player().jzDataSource.getCurrentUrl().toString()),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        JZMediaInterface.SAVED_SURFACE = null;
        player().mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        // The player must be prepared and have reported rendering start before the pause event, so
        // that the later resume can reach STATE_PLAYING.
        waitFor(() -> player().state == Jzvd.STATE_PREPARED);
        player().onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Code 2 pauses. Then 61 s pass on the scheduler, and the short real sleep gives the
        // background HTTP thread time to send a request if one had been started. That is why the
        // absence of extract_fund_reward means the countdown really stopped.
        EventBus.getDefault().post(new ControlVideoMessageEvent(2));
        idle();
        assertEquals(Jzvd.STATE_PAUSE, player().state);
        advance(61000);
        Thread.sleep(300);
        assertFalse(server.calls().contains("extract_fund_reward"));
        // Code 1 resumes, and another 61 s must now produce the extract_fund_reward call, so the
        // countdown is paused and resumed together with the video.
        EventBus.getDefault().post(new ControlVideoMessageEvent(1));
        idle();
        assertEquals(Jzvd.STATE_PLAYING, player().state);
        advance(61000);
        waitForCall("extract_fund_reward", 1);
    }

    @Test
    public void playerRules() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayer player = new VideoPlayer(host);
        // wifiTipShown is static and would carry over from earlier use, so it is reset first; two
        // calls must then raise exactly one toast.
        VideoPlayer.wifiTipShown = false;
        int toasts = ShadowToast.shownToastCount();
        player.showWifiDialog();
        player.showWifiDialog();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The toast carries a custom view, and its text sits in tv_desc.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_desc);
        assertEquals("当前非wifi环境，请注意流量消耗", tip.getText().toString());
        player.posterImageView.setVisibility(View.VISIBLE);
        // The poster must stay visible at progress 2 (200 of 10000 ms) and be hidden by progress 3
        // (300 ms).
        player.onProgress(2, 200, 10000);
        assertEquals(View.VISIBLE, player.posterImageView.getVisibility());
        player.onProgress(3, 300, 10000);
        assertEquals(View.GONE, player.posterImageView.getVisibility());
        EventBus.getDefault().register(this);
        try {
            // Only the auto-complete state posts a control event, code 3; the playing state posts
            // none, which the single-element list confirms.
            player.state = Jzvd.STATE_PLAYING;
            player.updateStartImage();
            player.state = Jzvd.STATE_AUTO_COMPLETE;
            player.updateStartImage();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of(3), videoEvents);
    }

    @Test
    public void bindingsBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(FragmentAnswerPicBinding.inflate(inflater).getRoot() instanceof RelativeLayout);
        assertTrue(DialogUpLevelBinding.inflate(inflater).getRoot() instanceof RelativeLayout);
        assertTrue(PeopleInfoItemBinding.inflate(inflater).getRoot() instanceof RelativeLayout);
        assertTrue(TitleViewNewBinding.inflate(inflater).getRoot() instanceof RelativeLayout);
    }
}
