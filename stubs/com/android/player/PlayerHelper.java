// Stand-in for the app maker's player wrapper com.android.player (not served by Maven Central): the "local proxy" of a
// cached play. Caching is done by ExoPlayer's CacheDataSource inside VideoPlayer, so the address to play is the
// source's own; it is handed to the listener on the main thread.
package com.android.player;

import android.os.Handler;
import android.os.Looper;

public class PlayerHelper {

    public interface ProxyCacheListener {
        void onProxyReady(PlayerHelper playerHelper, String url);

        void onCacheComplete(PlayerHelper playerHelper);

        void onCacheProgress(PlayerHelper playerHelper, int percentsAvailable, long totalLength);

        void onCacheSpeed(PlayerHelper playerHelper, float speed);

        void onCacheFailed(PlayerHelper playerHelper, String cachePath);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProxyCacheListener listener;

    PlayerHelper(ProxyCacheListener listener) {
        this.listener = listener;
    }

    void start(String url) {
        handler.post(() -> {
            if (listener != null) {
                listener.onProxyReady(this, url);
            }
        });
    }

    void release() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
