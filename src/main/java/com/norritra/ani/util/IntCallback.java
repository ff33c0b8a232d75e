/*
 * Single-method callback that hands one int value to its listener.
 */
package com.norritra.ani.util;

public interface IntCallback {
    void onValue(int tag);
}
