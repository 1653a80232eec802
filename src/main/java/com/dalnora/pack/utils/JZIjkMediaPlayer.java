package com.dalnora.pack.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * ijkplayer is not served by any registry, so this media interface plays through JZVD's own
 * MediaPlayer engine.
 */
public class JZIjkMediaPlayer extends JZMediaSystem {

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
