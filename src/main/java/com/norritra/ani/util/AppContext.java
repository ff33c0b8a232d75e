/*
 * Static helpers around the application context from App.getContext: resource lookups, dp
 * conversion, activity-state and foreground checks, keyboard hiding, and small text and price
 * formatters. get, getAppContext and current are aliases of getContext, and the resource helpers
 * go through it, so none of them need an Activity.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.norritra.ani.base.App;

import java.util.List;
import java.util.Locale;

public class AppContext {

    public static Context getContext() {
        return App.getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context current() {
        return getContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Locale getLocale() {
        return getContext().getResources().getConfiguration().locale;
    }

    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive, as does one that is finishing or already destroyed,
        // so callers can skip UI work on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAvailable(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package is checked, so the answer concerns
            // the app's main process rather than the given activity; if no such process is listed,
            // the loop ends and false is returned.
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static String formatBytes(long bytes) {
        // Thresholds are binary units: 512 gives "512B/s", 1536 gives "1.5KB/s", 2621440 gives
        // "2.5MB/s"; Locale.US keeps the decimal point a dot on every device.
        if (bytes < 1024) {
            return bytes + "B/s";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB/s", bytes / 1024f / 1024f);
    }

    public static CharSequence formatText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public static String getCurrencySymbol(String price) {
        StringBuilder symbol = new StringBuilder();
        // Collects characters up to the first digit: " US$ 9.99" trims to "US$ 9.99", collects
        // "US$ " and returns "US$"; a price that starts with a digit yields an empty symbol.
        for (char c : price.trim().toCharArray()) {
            if (Character.isDigit(c)) {
                break;
            }
            symbol.append(c);
        }
        return symbol.toString().trim();
    }

    public static double parsePrice(String price) {
        StringBuilder number = new StringBuilder();
        for (char c : price.toCharArray()) {
            // Keeps digits and dots only, so "$1,299.50" becomes "1299.50" and parses to 1299.5;
            // input with no digits, or with two dots such as "1.2.3", makes Double.parseDouble
            // throw NumberFormatException.
            if (Character.isDigit(c) || c == '.') {
                number.append(c);
            }
        }
        return Double.parseDouble(number.toString());
    }
}
