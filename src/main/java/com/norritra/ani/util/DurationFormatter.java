/*
 * Splits a second count into days, hours, minutes and seconds, then formats with TextFormatter
 * only as many leading units as are nonzero.
 */
package com.norritra.ani.util;

import java.util.Locale;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatDuration(long timeInSec) {

        // Negative input is clamped, so it formats the same as zero.
        if (timeInSec < 0) {
            timeInSec = 0;
        }
        // 90061 seconds gives day 1, and the remainder 3661 gives hour 1, minute 1 and second 1.
        final long day = timeInSec / 86400;
        final long hour = timeInSec % 86400 / 3600;
        final long minute = timeInSec % 86400 % 3600 / 60;
        final long second = timeInSec % 86400 % 3600 % 60;

        // Day is the largest unit, so hour can reach 23 here while minute and second stay under
        // 60.
        if (day > 0) {
            return TextFormatter.format(Locale.US,"",day,hour,minute,second);
        } else if (hour > 0) {
            return TextFormatter.format(Locale.US,"",hour,minute,second);
        } else {
            return TextFormatter.format(Locale.US,"",minute,second);
        }
    }
}
