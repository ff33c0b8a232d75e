/*
 * Reports whether a click comes too soon after the previous one, using one static timestamp shared
 * by every caller.
 */
package com.norritra.ani.util;

public class ClickGuard {
    private static final int MIN_CLICK_DELAY = 800;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isDoubleClick(MIN_CLICK_DELAY);
    }

    public static boolean isFast() {
        return isFastClick();
    }

    public static boolean isRepeatClick() {
        return isFastClick();
    }

    public static boolean isDoubleClick(int interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        // The time is stored even when the click is rejected: with 800 ms, clicks at 1000, 1500
        // and 2200 give false, true, true.
        lastClickTime = now;
        return fast;
    }
}
