/*
 * Reads and writes the app's default SharedPreferences. On write, the typed setter is chosen from
 * the value's runtime class. On read, a stored value is returned only when its class matches the
 * caller's default. getPref and getValue are plain aliases of get.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

public class PrefsUtil {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other value, null included, is stored as its String.valueOf text. So null
            // becomes the string "null", and a Double is stored as text.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after this sees the new value.
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        Map<String, ?> all = prefs(context).getAll();
        Object value = all.get(key);
        // The classes must match exactly. With 3 stored as an Integer and a default of 0L, the
        // Long default is returned. A null default always yields null.
        if (value == null || defaultValue == null || value.getClass() != defaultValue.getClass()) {
            return defaultValue;
        }
        return value;
    }

    public static Object getPref(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }
}
