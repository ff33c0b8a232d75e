/*
 * Opens a title from the home screen and checks the player's detail page, its full-screen and lock
 * controls and its cast popup. openTitle launches the home, lets Navigator.openMovie start the
 * player for title 201, checks that the intent targets VideoPlayerActivity, then builds and sets
 * up that activity with the same intent and idles two seconds so the detail request has answered.
 * It returns the controller rather than the activity, because the full-screen test must feed a
 * configuration change to it.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norritra.ani.ui.activity.VideoPlayerActivity;
import com.norritra.ani.ui.dialogs.PlayUrlDialog;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.view.RestoreSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Title detail and player (VideoPlayerActivity), opened from the home screen the way the list adapters open a title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerTest {

    private static ActivityController<VideoPlayerActivity> openTitle() {
        Activity home = AppStart.launch();
        Navigator.openMovie(home, "201", "Blade of the Tide");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // setup carries the activity through create, start and resume, so its views are laid out
        // before the tests touch them.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup();
        AppStart.idle(2000);
        return controller;
    }

    @Test
    public void detailPageOpensWithTheTitleIdAndRetries() {
        Activity player = openTitle().get();
        // all extras share the hidden key "": the page reads the title id under each of them (title line "id id");
        // /270/ reaches the stand-in without the id (only the body's last value), so the page offers Retry
        assertEquals("201 201", ((TextView) player.findViewById(R.id.dKYE)).getText().toString());
        Spanned restore = (Spanned) ((TextView) player.findViewById(R.id.dDmV)).getText();
        // Exactly one RestoreSpan must be set in the dDmV text.
        assertEquals(1, restore.getSpans(0, restore.length(), RestoreSpan.class).length);
        View retry = player.findViewById(R.id.dEuD);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // The retry control hides at once on the click, before the repeated request has had time
        // to run.
        assertEquals(View.GONE, retry.getVisibility());
        AppStart.idle(2000);
        // After the repeated request has answered, the retry control shows again.
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void fullScreenAndScreenLockOfThePlayerControls() {
        ActivityController<VideoPlayerActivity> controller = openTitle();
        Activity player = controller.get();
        player.findViewById(R.id.dJRg).performClick();
        // The full-screen click only requests landscape; Robolectric does not rotate by itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        // Switching the qualifiers to landscape and passing the new configuration to the
        // controller stands in for the rotation, so the landscape layout rules take effect.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // In landscape the dJau view must fill its parent's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.dJau).getLayoutParams().height);
        assertEquals(View.VISIBLE, player.findViewById(R.id.dfuI).getVisibility());
        View lock = player.findViewById(R.id.ddNM);
        View controls = player.findViewById(R.id.dJhL);
        // The lock toggles the controls: the first click hides dJhL, the second shows it again.
        lock.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        lock.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void castButtonOffersDlnaAndExternalPlayer() {
        Activity player = openTitle().get();
        player.findViewById(R.id.djKv).performClick();
        PopupWindow cast = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(cast.isShowing());
        cast.getContentView().findViewById(R.id.delS).performClick();
        // The delS entry hands the title to another app with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(player).getNextStartedActivity().getAction());
        player.findViewById(R.id.djKv).performClick();
        // Opens the cast popup again and takes the latest popup anew rather than reusing cast,
        // then the dGiS entry must show a PlayUrlDialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dGiS).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayUrlDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
