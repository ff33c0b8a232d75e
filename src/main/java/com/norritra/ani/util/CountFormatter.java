/*
 * Turns a view count into a short display string. Counts below 1000 print in full. Thousands are
 * truncated to a whole number followed by a StringDecoder text. Millions and billions are scaled
 * by 1E06 or 1E09, passed to TextFormatter, and joined by a space to another StringDecoder text.
 */
package com.norritra.ani.util;

import android.content.Context;

import java.util.Locale;

public class CountFormatter {

    public static String formatCount(long viewCount) {
        String views = "";

        // Integer division truncates rather than rounds, so 1999 gives 1 followed by the thousands
        // text, not 2.
        if (viewCount >= 1000L && viewCount < 1000000L) {
            views = (viewCount / 1000L) + StringDecoder.getInstance().getText(507);
        }

        // Negative counts also land here and print as plain numbers, because every other branch
        // needs at least 1000.
        if (viewCount < 1000L) {
            views = "" + viewCount;
        }

        if (viewCount >= 1000000L && viewCount < 1000000000L) {
            double num = viewCount;
            // Example: 2500000 becomes 2.5 here and is handed to TextFormatter with
            // Locale.ENGLISH.
            views = TextFormatter.format(Locale.ENGLISH, "", num / 1E06) + " " + StringDecoder.getInstance().getText(506);
        }

        if (viewCount >= 1000000000L) {
            double num = viewCount;
            views = TextFormatter.format(Locale.ENGLISH, "", num / 1E09) + " " + StringDecoder.getInstance().getText(625);
        }

        return views;
    }

    /**
     * Gives the same result as formatCount for every input, because its branches are copies of
     * those.
     */
    public static String formatCountWithContext(Context context, long viewCount) {
        String views = "";

        if (viewCount >= 1000L && viewCount < 1000000L) {
            views = (viewCount / 1000L) + StringDecoder.getInstance().getText(507);
        }

        if (viewCount < 1000L) {
            views = "" + viewCount;
        }

        if (viewCount >= 1000000L && viewCount < 1000000000L) {
            double num = viewCount;
            views = TextFormatter.format(Locale.ENGLISH, "", num / 1E06) + " " + StringDecoder.getInstance().getText(506);
        }

        if (viewCount >= 1000000000L) {
            double num = viewCount;
            views = TextFormatter.format(Locale.ENGLISH, "", num / 1E09) + " " + StringDecoder.getInstance().getText(625);
        }

        return views;
    }
}
