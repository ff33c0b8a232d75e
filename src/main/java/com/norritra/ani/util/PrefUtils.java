package com.norritra.ani.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norritra.ani.base.App;

public class PrefUtils {


    /**
     * Clear all data from a {@link SharedPreferences}.
     *
     * @param context The application's environment.
     * @param prefs   The preferences to clear.
     */
    public static void clearPreferences(Context context, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.clear();

        editor.apply();
    }

    /**
     * @param context  The application's environment.
     * @param prefName The name of the preference to get.
     * @param defValue The value returned if no preference is found.
     * @return The value of the preference if it exists, or {@code defValue}. Throws a
     * {@link ClassCastException} if there is a preference with this name that is not a Boolean.
     */
    public static boolean getBooleanPref(Context context, String prefName, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean(prefName, defValue);
    }

    /**
     * @param context  The application's environment.
     * @param prefName The name of the preference to get.
     * @param defValue The value returned if no preference is found.
     * @return The value of the preference if it exists, or {@code defValue}. Throws a
     * {@link ClassCastException} if there is a preference with this name that is not a Float.
     */
    public static float getFloatPref(Context context, String prefName, float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getFloat(prefName, defValue);
    }

    /**
     * @param context  The application's environment.
     * @param prefName The name of the preference to get.
     * @param defValue The value returned if no preference is found.
     * @return The value of the preference if it exists, or {@code defValue}. Throws a
     * {@link ClassCastException} if there is a preference with this name that is not a Integer.
     */
    public static int getIntPref(Context context, String prefName, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt(prefName, defValue);
    }

    /**
     * @param context  The application's environment.
     * @param prefName The name of the preference to get.
     * @param defValue The value returned if no preference is found.
     * @return The value of the preference if it exists, or {@code defValue}. Throws a
     * {@link ClassCastException} if there is a preference with this name that is not a Long.
     */
    public static long getLongPref(Context context, String prefName, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getLong(prefName, defValue);
    }

    /**
     * @param context  The application's environment.
     * @param prefName The name of the preference to get.
     * @param defValue The value returned if no preference is found.
     * @return The value of the preference if it exists, or {@code defValue}.  Throws a
     * {@link ClassCastException} if there is a preference with this name that is not a String.
     */
    public static String getStringPref(Context context, String prefName,
                                       String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString(prefName,
                defValue);
    }

    /**
     * Determine if a stored value exists with a given name.
     *
     * @param appContext The application's environment.
     * @param key        The name to check for existence.
     * @return True if the preference exists in the stored values.
     */
    public static boolean hasPref(Context appContext, String key) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).
                contains(key);
    }



    /**
     * Set the value for a boolean preference.
     *
     * @param context  The application's environment.
     * @param prefName The name of the preference to modify.
     * @param val      The new value for the preference.
     */
    public static void putBooleanPref(Context context, String prefName, boolean val) {

        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean(prefName, val).apply();

    }

    /**
     * Set the value for a float preference.
     *
     * @param context  The application's environment.
     * @param prefName The name of the preference to modify.
     * @param val      The new value for the preference.
     */
    public static void putFloatPref(Context context, String prefName, float val) {

        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putFloat(prefName, val).apply();

    }

    /**
     * Set the value for an integer preference.
     *
     * @param context  The application's environment.
     * @param prefName The name of the preference to modify.
     * @param val      The new value for the preference.
     */
    public static void putIntPref(Context context, String prefName, int val) {

        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(prefName, val).apply();

    }

    /**
     * Set the value for a long preference.
     *
     * @param context  The application's environment.
     * @param prefName The name of the preference to modify.
     * @param val      The new value for the preference.
     */
    public static void putLongPref(Context context, String prefName, long val) {

        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putLong(prefName, val).apply();

    }

    /**
     * Set the value for a String preference.
     *
     * @param context  The application's environment.
     * @param prefName The name of the preference to modify.
     * @param val      The new value for the preference.
     */
    public static void putStringPref(Context context, String prefName, String val) {

        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(prefName, val).apply();

    }

    public static boolean getBoolean(Context context, String prefName, boolean defValue) {
        return (Boolean) PrefsUtil.get(App.getInstance(), prefName, defValue);
    }

    public static int getInt(Context context, String prefName, int defValue) {
        return (Integer) PrefsUtil.get(App.getInstance(), prefName, defValue);
    }

    public static long getLong(Context context, String prefName, long defValue) {
        return (Long) PrefsUtil.get(App.getInstance(), prefName, defValue);
    }

    public static String getString(Context context, String prefName, String defValue) {
        return (String) PrefsUtil.get(App.getInstance(), prefName, defValue);
    }

    public static void putBoolean(Context context, String prefName, boolean val) {
        putBooleanPref(context, prefName, val);
    }

    public static void putInt(Context context, String prefName, int val) {
        putIntPref(context, prefName, val);
    }

    public static void putLong(Context context, String prefName, long val) {
        putLongPref(context, prefName, val);
    }

    public static void putString(Context context, String prefName, String val) {
        putStringPref(context, prefName, val);
    }
}
