// Stand-in for the app maker's player wrapper com.android.player (not served by Maven Central): hands the playing on
// to ExoPlayer 2.19 (http with the given user agent and transfer listener, a disk cache when Config enables it).
package com.android.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;

public class VideoPlayer {

    private static final long CACHE_BYTES = 512L * 1024 * 1024;
    private static final HashMap<String, SimpleCache> CACHES = new HashMap<>();

    private final Context context;
    private final Config config;
    private final TransferListener transferListener;
    private final String userAgent;
    private final ExoPlayer exoPlayer;
    private PlayerHelper.ProxyCacheListener proxyCacheListener;
    private PlayerHelper playerHelper;

    public VideoPlayer(Context context, PlayerType playerType, Config config, TransferListener transferListener,
                       String userAgent, RenderersFactory renderersFactory) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.transferListener = transferListener;
        this.userAgent = userAgent;
        this.exoPlayer = new ExoPlayer.Builder(context, renderersFactory).build();
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void addListener(Player.Listener listener) {
        exoPlayer.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        exoPlayer.removeListener(listener);
    }

    public void setDataSource(Context context, Uri uri) {
        exoPlayer.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(uri)));
    }

    public void setSource(Context context, Uri uri) {
        setDataSource(context, uri);
    }

    public void setOnLocalProxyCacheListener(PlayerHelper.ProxyCacheListener listener) {
        proxyCacheListener = listener;
    }

    public void playWithCache(String url) {
        if (playerHelper != null) {
            playerHelper.release();
        }
        playerHelper = new PlayerHelper(proxyCacheListener);
        playerHelper.start(url);
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void release() {
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
        exoPlayer.release();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    private DataSource.Factory dataSourceFactory(Context context) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (!TextUtils.isEmpty(userAgent)) {
            http.setUserAgent(userAgent);
        }
        DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context, http);
        if (transferListener != null) {
            upstream.setTransferListener(transferListener);
        }
        if (config == null || !config.isCacheEnabled()) {
            return upstream;
        }
        return new CacheDataSource.Factory()
                .setCache(cache())
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private SimpleCache cache() {
        File dir = TextUtils.isEmpty(config.getCachePath())
                ? new File(context.getCacheDir(), "video-cache") : new File(config.getCachePath());
        synchronized (CACHES) {
            SimpleCache cache = CACHES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(CACHE_BYTES),
                        new StandaloneDatabaseProvider(context));
                CACHES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }
}
