/*
 * Video view built on the JZVD JzvdStd player that removes its default controls and reports
 * playback to the rest of the app. Completion and errors both reach one VideoCompleteListener as
 * onPlaybackEnded, and progress ticks reach onPlaybackProgress. State changes feed
 * VideoStatsManager, and the poster stays up until playback has advanced. remainingTime is updated
 * in onProgress and reset to 0 when preparing or playing. It lets onInfo react to buffering right
 * before the end by posting a ControlVideoMessageEvent on the default EventBus.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.appbox.baseutils.ContextProvider;
import com.appbox.baseutils.LogUtils;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.R;
import com.dalnora.pack.message.ControlVideoMessageEvent;
import com.dalnora.pack.utils.VideoStatsManager;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayer extends JzvdStd {

    /**
     * Single listener: setOnVideoComplete replaces any previous one, and null turns the callbacks
     * off.
     */
    private VideoCompleteListener videoCompleteListener;
    public LinearLayout startLayout;
    /**
     * Milliseconds left as of the last progress tick. A value of 0 means no tick since the last
     * prepare or play, and onInfo skips that case.
     */
    public long remainingTime = 0;
    /**
     * Static, so the non-wifi toast appears at most once per process across all players.
     */
    public static boolean wifiTipShown = false;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoCompleteListener != null) {
            videoCompleteListener.onPlaybackEnded();
        }
    }

    public void setOnVideoComplete(VideoCompleteListener listener) {
        videoCompleteListener = listener;
    }

    public interface VideoCompleteListener {
        public void onPlaybackEnded();

        public void onPlaybackProgress();
    }

    /**
     * setVideoImageDisplayType is a static JzvdStd setting, so fill-and-crop applies to every
     * player, not just this one. The start button loses its listener, and errors during the lookup
     * are logged instead of aborting construction.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        JzvdStd.setVideoImageDisplayType(VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        try {
            startLayout = this.findViewById(R.id.start_layout);
            startButton.setOnClickListener(null);
        } catch (Exception e) {
            LogUtils.d("JZVD", "init error:" + e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_video_layout;
    }

    /**
     * Empty, so taps on the player's own controls that are routed here do nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * refreshStartLayout runs while the log message is built, so its visibility change happens
     * before super.startVideo. Exceptions from either call are logged and swallowed.
     */
    @Override
    public void startVideo() {
        try {
            LogUtils.d("bobge", "startVideo isPlay() " + refreshStartLayout());
            super.startVideo();
        } catch (Exception e) {
            LogUtils.e("JZVD", "startVideo error:" + e.getMessage());
        }
    }

    /**
     * Shows the start layout when already playing and hides it in the normal state; any other
     * state leaves it unchanged. Returns true only in the playing case.
     */
    private boolean refreshStartLayout() {
        LogUtils.d("bobge", "currentState:" + state);
        if (state == STATE_PLAYING) {
            startLayout.setVisibility(View.VISIBLE);
            return true;
        } else if (state == STATE_NORMAL) {
            startLayout.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Errors are reported as a finished playback, so the listener handles a failed video the same
     * way as one that ended.
     */
    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (null != videoCompleteListener) {
            videoCompleteListener.onPlaybackEnded();
        }
        LogUtils.e("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    /**
     * Replaces the library's wifi dialog with a centered custom toast. The toast is shown only off
     * wifi, while the library's WIFI_TIP_DIALOG_SHOWED flag is unset and wifiTipShown is still
     * false.
     */
    @Override
    public void showWifiDialog() {
        try {
            if (!JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                if (wifiTipShown) return;
                wifiTipShown = true;
                Toast toast = new Toast(BaseApplication.getInstance());
                View tips_view = LayoutInflater.from(ContextProvider.getInstance().getContext()).inflate(
                        R.layout.video_net_tips, null);
                TextView desc_tv = tips_view.findViewById(R.id.tv_desc);
                desc_tv.setText("当前非wifi环境，请注意流量消耗");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(tips_view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            LogUtils.d("JZVD", "showWifiDialog error:" + e.getMessage());
        }
    }

    /**
     * Whatever the arguments, the bottom progress bar stays visible, the loading spinner hidden
     * and the start button invisible; only the poster follows its argument.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn,
            int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        bottomProgressBar.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.INVISIBLE);
        posterImageView.setVisibility(posterImg);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    /**
     * The poster hides once progress passes 2. onPlaybackProgress fires at the very start
     * (progress 0 at position 0) and from progress 2 onward, so a tick at 1 is skipped. Example:
     * duration 15000 and position 14800 give remainingTime 200, which falls inside onInfo's
     * window.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progress > 2 && posterImageView.getVisibility() == View.VISIBLE) {
            posterImageView.setVisibility(View.GONE);
        }
        if (((progress == 0 && position == 0) || progress > 1) && videoCompleteListener != null) {
            videoCompleteListener.onPlaybackProgress();
        }
        remainingTime = duration - position;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && extra == 1) {
            // buffering started within 300 ms of the end
            if (remainingTime != 0 && remainingTime < 300) {
                EventBus.getDefault().post(new ControlVideoMessageEvent(3));
            }
        }
    }

    /**
     * Does not call the superclass, so the library's start-image logic is fully replaced. The
     * replay text is hidden in every state.
     */
    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(GONE);
            // Posted every time updateStartImage runs in STATE_AUTO_COMPLETE.
            EventBus.getDefault().post(new ControlVideoMessageEvent(3));
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(GONE);
        }
    }

    /**
     * Resetting remainingTime here and in onStatePreparing keeps a value from the previous video
     * from triggering onInfo's near-end event. VideoStatsManager.onPlay is called from both the
     * preparing and the playing state.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        remainingTime = 0;
        VideoStatsManager.getInstance().onPlay();
        if (startLayout != null && startLayout.getVisibility() == View.VISIBLE) {
            startLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        VideoStatsManager.getInstance().onError();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        VideoStatsManager.getInstance().onPause();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        remainingTime = 0;
        VideoStatsManager.getInstance().onPlay();
    }
}
