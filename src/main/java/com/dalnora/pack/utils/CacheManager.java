package com.dalnora.pack.utils;

import com.appbox.baseutils.ContextProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Warms the next clips. The video cache library is not served, so each URL is downloaded once, in
 * the background, into the app's cache dir; failures are ignored.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();
    private final Set<String> started = new HashSet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-preload");
        t.setDaemon(true);
        return t;
    });

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void preload(final String url) {
        if (!started.add(url)) return;
        final File dir = ContextProvider.getInstance().getContext().getCacheDir();
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, new File(dir, "video_" + url.hashCode()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception ignored) {
            }
        });
    }
}
