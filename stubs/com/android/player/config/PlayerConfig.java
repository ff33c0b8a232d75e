// Stand-in for the app maker's player wrapper com.android.player (not served by Maven Central): player settings the
// server hands out (preload).
package com.android.player.config;

public class PlayerConfig {
    public static String preload;
}
