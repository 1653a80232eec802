package com.dalnora.pack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalnora.pack.config.AppConfig;
import com.dalnora.pack.server.GameServer;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.VideoPlayer;
import com.dalnora.pack.wallet.WalletManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.jzvd.Jzvd;

/**
 * Starts HomeActivity under Robolectric against the game-server stand-in, reached through the JVM
 * proxy setting, and plays the host's part: it ends clips through JZVD's completion callback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected GameServer server;
    protected ActivityController<HomeActivity> controller;
    protected HomeActivity activity;

    /** Starts the app against a new server; the named endpoints fail on their first call. */
    protected HomeActivity startApp(int level, double progress, String... failing) {
        startServer(level, progress);
        for (String endpoint : failing) server.failNext(endpoint);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** A server with the player at this level and progress; the app's URLs are pointed at it. */
    protected void startServer(int level, double progress) {
        server = new GameServer(level, progress);
        server.start();
        server.useAsProxy();
    }

    /** Starts a player past the new-user dialog and waits for the first question. */
    protected HomeActivity startAtQuestion(int level, double progress) {
        startApp(level, progress);
        waitFor(() -> isShown(R.id.rl_answer));
        return activity;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Jzvd.releaseAllVideos();
        idle();
        if (server != null) {
            server.stop();
        }
        AppConfig.guideEnabled = false;
        WalletManager.getInstance().showAdChoice = false;
        WalletManager.getInstance().setAutoSubmit(false);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds: HTTP answers arrive from other threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s; server calls: " + server.calls());
    }

    /** Waits until the server has received the endpoint n times. */
    protected void waitForCall(String endpoint, int n) {
        waitFor(() -> server.calls().stream().filter(endpoint::equals).count() >= n);
    }

    protected VideoPlayer player() {
        return activity.findViewById(R.id.video_layout);
    }

    /** The host's part: the media engine reports the clip played to its end. */
    protected void endClip() {
        player().onCompletion();
        idle();
    }

    protected String text(int id) {
        View v = activity.findViewById(id);
        TextView tv = v instanceof StrokeTextView ? ((StrokeTextView) v).textView : (TextView) v;
        return tv.getText().toString();
    }

    protected boolean isShown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new dialog to show, then returns it. */
    protected Dialog waitForDialog(Dialog previous) {
        waitFor(() -> latestDialog() != null && latestDialog() != previous && latestDialog().isShowing());
        return latestDialog();
    }
}
