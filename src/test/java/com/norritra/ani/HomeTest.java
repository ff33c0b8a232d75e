package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.stub.server.BackendServer;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.fragment.CategoryFragment;
import com.norritra.ani.ui.fragment.FeaturedFragment;
import com.norritra.ani.ui.fragment.MyMusicFragment;
import com.norritra.ani.ui.fragment.SubscriptionFragment;
import com.norritra.ani.ui.fragment.TrailerFragment;
import com.norritra.ani.ui.search.GroupAccountsActivity;
import com.norritra.ani.ui.search.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

/** The app's start and its home screen (issue 6), driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HomeTest {

    @Before
    public void freshProcess() {
        AccountManager.getInstance().tab1Resolution = null;
    }

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void startShowsHomeWithFeaturedTitles() {
        HomeActivity home = (HomeActivity) AppStart.launch();
        List<String> texts = AppStart.texts(home.getWindow().getDecorView());
        assertTrue(page(home) instanceof FeaturedFragment);
        assertTrue(texts.toString(), texts.contains("Home") && texts.contains("Trending now") && texts.contains("Blade of the Tide"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.dbIQ).getVisibility());
    }

    @Test
    public void bottomTabsSwitchPages() throws InterruptedException {
        switched(startFromLauncher().get(), home -> {
            click(home, R.id.dKLJ);
            assertTrue(page(home) instanceof MyMusicFragment);
            assertEquals(View.GONE, home.findViewById(R.id.dbIQ).getVisibility());
            click(home, R.id.dHmt);
            assertTrue(page(home) instanceof CategoryFragment);
            assertEquals(View.VISIBLE, home.findViewById(R.id.dbIQ).getVisibility());
            click(home, R.id.dfAY);
            assertTrue(page(home) instanceof SubscriptionFragment);
            click(home, R.id.dHxe);
            assertTrue(page(home) instanceof FeaturedFragment);
        });
    }

    @Test
    public void examineModeKeepsAccountsUntilTheBackendSwitchesToNormalMode() throws InterruptedException {
        ActivityController<HomeActivity> controller = startFromLauncher();
        HomeActivity home = controller.get();
        assertFalse(DataSource.isDowbload());
        assertTrue(page(home) instanceof TrailerFragment);
        assertEquals(View.GONE, home.findViewById(R.id.deSx).getVisibility());
        click(home, R.id.dImv);
        SearchFragment vault = (SearchFragment) page(home);
        RecyclerView groups = vault.getView().findViewById(R.id.deNX);
        groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dBPu).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        controller.pause();
        ActivityController<GroupAccountsActivity> group = AppStart.setup(GroupAccountsActivity.class, next);
        ((EditText) group.get().findViewById(R.id.group_account)).setText("me@example.com");
        click(group.get(), R.id.group_save);
        assertTrue(AppStart.texts(group.get().getWindow().getDecorView()).contains("me@example.com"));
        group.pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.texts(vault.getView()).contains("Accounts 1"));

        switched(home, normal -> {
            assertTrue(normal != home && DataSource.isDowbload());
            assertEquals(View.VISIBLE, normal.findViewById(R.id.deSx).getVisibility());
            assertEquals(View.GONE, normal.findViewById(R.id.dfER).getVisibility());
            assertTrue(((FragmentPagerAdapter) normal.mViewPager.getAdapter()).getItem(0) instanceof FeaturedFragment);
        });
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object page(HomeActivity home) {
        return ((FragmentPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem());
    }

    /** A first start from the launcher, before the install's attribution has arrived: the examine mode. */
    @SuppressWarnings("unchecked")
    private static ActivityController<HomeActivity> startFromLauncher() {
        AppStart.startBackend();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Activity splash = AppStart.setup((Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName()), launcher).get();
            ActivityController<HomeActivity> home = AppStart.setup(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            return home;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the attribution arrive and the business-mode answer of the backend recreate the home, then holds the
     *  backend's answers back while the user goes on: the home's later answers store other values under the mode
     *  flag's pref key (hidden keys are all ""), which turns the flag off again. */
    private static void switched(HomeActivity home, Consumer<HomeActivity> user) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long end = System.currentTimeMillis() + 10000;
        synchronized (BackendServer.class) {
            while (App.mainActivity == home && System.currentTimeMillis() < end) {
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    BackendServer.class.wait(20);
                } else {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            user.accept(App.mainActivity);
        }
    }
}
