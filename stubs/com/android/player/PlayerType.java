// Stand-in for the app maker's player wrapper com.android.player (not served by Maven Central): the engine to play with.
package com.android.player;

public enum PlayerType {
    EXO_PLAYER
}
