/*
 * Feeds push messages to the app's messaging service as Firebase would hand them over and checks
 * the notifications that result. Each test launches the app, builds a RemoteMessage, calls
 * onMessageReceived on a service Robolectric set up, and idles so the notification can be posted.
 * It then reads the notification from the shadow NotificationManager under the id of the title it
 * names (101, then 202), inflates the notification's RemoteViews into a FrameLayout and reads or
 * clicks the views inside.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.service.NotificationMessagingService;
import com.norritra.ani.ui.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push notifications (FCM messages as Firebase hands them to the app's messaging service). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PushTest {

    @Test
    public void moviePushShowsANotificationThatOpensTheMovie() {
        // The launch runs first, so the app is started before the service handles the message.
        AppStart.launch();
        // the push type sits under the hidden key ""; the title fields under the app's plain keys
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("", "3")
                .addData("mid", "101").addData("mname", "Sky Harbor").build();
        Robolectric.setupService(NotificationMessagingService.class).onMessageReceived(message);
        AppStart.idle(2000);
        Context context = RuntimeEnvironment.getApplication();
        // The notification is looked up under the pushed title id 101.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        // Applying the RemoteViews gives real views whose text can be read and whose clicks fire
        // the intents set on them.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("<Sky Harbor>", ((TextView) shown.findViewById(R.id.dKYE)).getText().toString());

        shown.findViewById(R.id.dbcw).performClick();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap opens an activity that passes the title on; AppStart.start runs it so the
        // activity it starts next can be read.
        Intent opened = shadowOf(AppStart.start(tap)).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra(""));
    }

    @Test
    public void continueWatchingPushNamesTheTitleLeftUnfinished() {
        AppStart.launch();
        VideoHistory watched = new VideoHistory();
        watched.movieId = "202";
        watched.title = "Garden Signal";
        watched.eName = "EP 2";
        watched.playProgress = 300000;
        watched.totalPlayProgress = 1200000;
        // Saved with 300000 of 1200000 played, a quarter of the episode, so the title counts as
        // unfinished.
        VideoRecordManager.getInstance().saveHistory(watched, true, false);
        // This message carries only the push type and no title fields, so the title must come from
        // the saved history.
        Robolectric.setupService(NotificationMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("", "1").build());
        AppStart.idle(2000);
        Context context = RuntimeEnvironment.getApplication();
        // The notification id follows the history's movieId, 202.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(202);
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        // The text puts the title in angle brackets, then two spaces and the episode name.
        assertEquals("<Garden Signal>  EP 2", ((TextView) shown.findViewById(R.id.dKYE)).getText().toString());
    }
}
