/*
 * Callback interface that delivers one boolean result to its caller.
 */
package com.norritra.ani.billing;

public interface BoolCallback {
    void onResult(boolean value);
}
