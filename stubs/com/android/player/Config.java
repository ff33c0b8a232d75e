// Stand-in for the app maker's player wrapper com.android.player (not served by Maven Central): player settings, the
// cache folder (empty: the app's cache folder) and whether what is played is cached on disk.
package com.android.player;

public class Config {

    private final String cachePath;
    private boolean cacheEnabled;

    public Config(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
