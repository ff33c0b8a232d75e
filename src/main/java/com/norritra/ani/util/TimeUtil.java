/*
 * Formats dates, times and playback progress in the default locale. It also decides from a stored
 * "yyyy-MM-dd HH:mm" timestamp whether a full day has passed.
 */
package com.norritra.ani.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * 24 hours in milliseconds, which is 86,400,000.
     */
    private static final long REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatProgress(long millis) {
        // DurationFormatter takes whole seconds, so the milliseconds are divided by 1000 and any
        // remainder is dropped.
        return DurationFormatter.formatDuration(millis / 1000);
    }

    public static boolean needsRefresh() {
        // PrefsUtil.get returns the "" default unless a String is stored under this key, so a
        // missing or non-string value counts as needing a refresh.
        String shown = (String) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText96, "");
        if (shown.isEmpty()) {
            return true;
        }
        try {
            Date date = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(shown);
            // The stored text keeps only minutes, so the elapsed time is exact to the minute. Text
            // that cannot be parsed also forces a refresh.
            return System.currentTimeMillis() - date.getTime() >= REFRESH_INTERVAL;
        } catch (ParseException e) {
            return true;
        }
    }
}
