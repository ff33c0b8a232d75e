/*
 * Shows short toasts from any thread by posting to the main looper, and keeps at most one on
 * screen by cancelling the previous toast. The success flag in the two-argument overloads is not
 * used.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(Context context, String text) {
        // The posted task captures only the application context, so it holds no reference to the
        // caller's Context.
        Context appContext = context.getApplicationContext();
        HANDLER.post(() -> {
            // toast is read and written only inside tasks posted to the main thread, so successive
            // calls replace each other in order.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void show(String text) {
        show(AppContext.getContext(), text);
    }

    public static void show(String text, boolean success) {
        show(text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(String text, boolean success) {
        show(text);
    }
}
