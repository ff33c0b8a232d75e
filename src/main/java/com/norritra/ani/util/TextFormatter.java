/*
 * Thin wrappers over String.format. The overload without a Locale formats with the device's
 * default locale, so separators can vary by language.
 */
package com.norritra.ani.util;

import java.util.Locale;

public class TextFormatter {

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String format(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }
}
