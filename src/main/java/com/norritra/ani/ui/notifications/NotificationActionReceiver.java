/*
 * Handles taps on notification actions by reading an integer type extra from broadcasts that carry
 * the shared notification intent action. Types 1 to 3 are posted as plain integers on the app's
 * event bus, and type 4 cancels the helper's fixed-id notification. Types 1001 and 1002 take the
 * user into the app, through HomeActivity when a session is running or through the navigator
 * otherwise, and then collapse the status bar panel. Any other type is ignored.
 */
package com.norritra.ani.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.SessionManager2;

import java.lang.reflect.Method;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NotificationConstants.INTENT_ACTION.equals(intent.getAction())) {
            // Get the action type and extras from the received intent
            int type = intent.getIntExtra(NotificationConstants.EXTRA_TYPE , 0);
            boolean flag=intent.getBooleanExtra(NotificationConstants.EXTRA_FLAG, false);
            String text=intent.getStringExtra(NotificationConstants.EXTRA_TEXT);
            String url=intent.getStringExtra(NotificationConstants.EXTRA_URL);
            String mid=intent.getStringExtra(NotificationConstants.EXTRA_MID);

            switch (type) {
                case NotificationConstants.ACTION_CODE_1:
                    // Publish the ACTION_CODE_1 event here.
                    RxBus.getInstance().post(1);
                    break;
                case NotificationConstants.ACTION_CODE_2:
                    // Publish the ACTION_CODE_2 event here.
                    RxBus.getInstance().post(2);
                    break;
                case NotificationConstants.ACTION_CODE_3:
                    // Publish the ACTION_CODE_3 event here.
                    RxBus.getInstance().post(3);
                    break;

                case NotificationConstants.ACTION_CODE_4:
                    NotificationHelper.getInstance(context).cancelNotification();
                    break;
                case NotificationConstants.ACTION_CODE_1001:
                    // While the app runs, HomeActivity gets the action code as an extra and
                    // handles it. FLAG_ACTIVITY_NEW_TASK is required because a receiver's context
                    // is not an activity.
                    if (SessionManager2.getInstance().isAppRunning(context)) {
                        Intent i = new Intent(context, HomeActivity.class);
                        i.putExtra(EncodedStrings.NOTIFICATION_ACTION_KEY, NotificationConstants.ACTION_CODE_1001);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }else{
                        // Otherwise the subscribed flag is copied from preferences into the
                        // account singleton before it is read, defaulting to false when unset.
                        // Only subscribers are sent to tab 6; for anyone else nothing is opened.
                        boolean sub = (boolean) PrefsUtil.get(context, EncodedStrings.SUBSCRIBED_PREF_KEY, false);
                        AccountManager.getInstance().setSubscribed(sub);
                        if (AccountManager.getInstance().isSubscribed()) {
                            Navigator.openTab(context, 6);
                        }
                    }

                    // Runs after either branch, so the shade closes whether or not a screen was
                    // opened.
                    collapseStatusBar(context);

                    break;
                case NotificationConstants.ACTION_CODE_1002:
                    if (SessionManager2.getInstance().isAppRunning(context)) {
                        Intent i = new Intent(context, HomeActivity.class);
                        i.putExtra(EncodedStrings.NOTIFICATION_ACTION_KEY, NotificationConstants.ACTION_CODE_1002);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }else{
                        // With no running session, the app is opened plainly and the 1002 code is
                        // not passed on.
                        Navigator.openApp(context);
                    }
                    collapseStatusBar(context);

                    break;
            }

        }

    }

    /**
     * Closes the notification shade by calling the StatusBarManager through reflection. A missing
     * service returns early, and any reflection failure is caught and logged, so the tap handling
     * still finishes.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            if (statusBarService == null)
                return;

            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapseStatusBar;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
                collapseStatusBar = statusBarManager.getMethod("collapse"); // < 4.2 API
            else
                collapseStatusBar = statusBarManager.getMethod("collapsePanels"); // >= 4.2 API

            // Collapse the status bar panels
            collapseStatusBar.setAccessible(true);
            collapseStatusBar.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
