/*
 * Plays a raw sound through a new MediaPlayer on every call and releases it when playback
 * completes, so overlapping calls each have their own player.
 */
package com.dalnora.pack.sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short raw sound once and releases its player when it ends.
 */
public class SoundPlayer {

    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create returns null if the resource cannot be prepared; nothing is played in that case.
        if (player == null) return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
