/*
 * Drives the app's start and its home screen through Robolectric: each test launches the app with
 * AppStart, acts on views found by their ids, and lets queued work run with AppStart.idle before
 * asserting. page asks the pager's adapter for the page at the current position, so assertions
 * check what the home shows rather than a particular view. examineModeVaultKeepsTheAccountsTyped
 * builds the splash and home by hand to keep the home's controller for pausing and resuming, and
 * close runs AppStart.close after every test.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.data.DataSource;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.activity.SplashActivity;
import com.norritra.ani.ui.fragment.TrailerFragment;
import com.norritra.ani.ui.search.GroupAccountsActivity;
import com.norritra.ani.ui.search.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

/** The app's start and its home screen, driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HomeTest {

    @After
    public void close() {
        AppStart.close();
    }

    /**
     * Looks the page up through the adapter at the pager's current position; the cast throws
     * ClassCastException if the pager holds any other kind of adapter.
     */
    private static Object page(HomeActivity home) {
        return ((FragmentPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem());
    }

    @Test
    public void firstStartOpensTheHomeInExamineMode() {
        HomeActivity home = (HomeActivity) AppStart.launch();
        // A first start, with nothing chosen before, must leave the data source outside normal
        // mode.
        assertFalse(DataSource.isNormalMode());
        assertTrue(page(home) instanceof TrailerFragment);
        List<String> texts = AppStart.texts(home.getWindow().getDecorView());
        // Passing the collected texts as the message prints all of them when the assertion fails.
        assertTrue(texts.toString(), texts.contains("Trailer") && texts.contains("Search"));
        String[] airing = {"Garden Signal", "Night Ferry", "Lantern Market", "Clockwork Sisters", "Blade of the Tide", "Static Knights", "Snow Archive"};
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so minus one indexes
        // airing: on a Wednesday (3) the home must show "Lantern Market". The day is taken in UTC,
        // so the expected title follows the UTC date rather than the device's local one.
        assertTrue(texts.toString(), texts.contains(airing[LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue() - 1]));
    }

    @Test
    public void bottomTabsSwitchPages() {
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.findViewById(R.id.dImv).performClick();
        // The short idle lets the pager switch before page reads its current position.
        AppStart.idle(100);
        assertTrue(page(home) instanceof SearchFragment);
        home.findViewById(R.id.dInv).performClick();
        AppStart.idle(100);
        assertTrue(page(home) instanceof TrailerFragment);
    }

    @Test
    public void backTwiceLeavesTheHome() {
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.onBackPressed();
        AppStart.idle(100);
        // The first back only shows the double-click-exit toast and keeps the home open.
        assertEquals(home.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second back follows at once, with no idle in between, and must finish the home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void examineModeVaultKeepsTheAccountsTyped() {
        AppStart.startBackend();
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the launcher intent the package manager reports, as a tap on the app icon
        // would.
        Activity splash = AppStart.setup(SplashActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        ActivityController<HomeActivity> controller = AppStart.setup(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
        HomeActivity home = controller.get();
        // Gives the home two seconds of queued work to load before its tabs are used.
        AppStart.idle(2000);
        home.findViewById(R.id.dImv).performClick();
        AppStart.idle(100);
        SearchFragment vault = (SearchFragment) page(home);
        RecyclerView groups = vault.getView().findViewById(R.id.deNX);
        // Opens the group at adapter position 2 by its dBPu control; the holder must already be
        // laid out or findViewHolderForAdapterPosition returns null.
        groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dBPu).performClick();
        // Pausing the home before the group screen starts, and resuming it after the save, mirrors
        // the lifecycle the vault sees when another screen covers it; the assertion reads the
        // vault only after resume.
        controller.pause();
        GroupAccountsActivity group = AppStart.setup(GroupAccountsActivity.class, shadowOf(home).getNextStartedActivity()).get();
        ((EditText) group.findViewById(R.id.group_account)).setText("me@example.com");
        group.findViewById(R.id.group_save).performClick();
        controller.resume();
        AppStart.idle(200);
        assertTrue(AppStart.texts(vault.getView()).contains("Accounts 1"));
    }
}
