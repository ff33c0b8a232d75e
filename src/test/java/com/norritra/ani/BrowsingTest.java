package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norritra.ani.data.event.RemoveItemEvent;
import com.norritra.ani.ui.activity.LimitedScheduleActivity;
import com.norritra.ani.ui.activity.ListActivity;
import com.norritra.ani.ui.activity.Searchedit;
import com.norritra.ani.ui.activity.SpecialListActivity;
import com.norritra.ani.util.RxBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Browsing (jobs B) against the backend stand-in. The home screen starts in examine mode, which shows no pages, and
 * normal mode can't run here (its flag shares the hidden key ""), so each test opens its screen the way the app's own
 * entry does from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BrowsingTest {

    private static Activity next(Activity from) {
        return AppStart.start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity rankings() {
        Activity home = AppStart.launch();
        LimitedScheduleActivity.startActivity(home, "1", null, null); // home row open_mode "9"
        return next(home);
    }

    @Test
    public void rankingsShowTheChartsOfTheStandIn() {
        TabLayout tabs = rankings().findViewById(R.id.dImx);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Top rated", tabs.getTabAt(0).getText().toString());
        assertEquals("Newest", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void searchFromTheRankingsAnswersTheTypedWord() {
        Activity rankings = rankings();
        rankings.findViewById(R.id.diFN).performClick();
        Activity search = next(rankings);
        assertTrue(search instanceof Searchedit);
        ((EditText) search.findViewById(R.id.dFBK)).setText("Garden");
        search.findViewById(R.id.dCmv).performClick();
        AppStart.idle(1500);
        assertTrue(((TextView) search.findViewById(R.id.dhlH)).getText().toString().contains("Garden"));
    }

    @Test
    public void filterListShowsTheTitlesOfTheStandIn() {
        Activity home = AppStart.launch();
        ListActivity.startMyActivity(home, 1); // the home filter icon
        Activity list = next(home);
        list.findViewById(R.id.dEuD).performClick();
        AppStart.idle(1500);
        List<String> texts = AppStart.texts(list.findViewById(R.id.dDMJ));
        for (String title : new String[]{"Sky Harbor", "Iron Lantern", "Paper Comets", "Blade of the Tide", "Garden Signal"}) {
            assertTrue(title, texts.contains(title));
        }
        list.findViewById(R.id.daRO).performClick(); // genres
        AppStart.idle(500);
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppStart.texts(options).containsAll(Arrays.asList("Action", "Mystery", "Family")));

        // the list's page is built again (paging away and back): one removal event removes one row
        FragmentManager fragments = ((FragmentActivity) list).getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.g_container);
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        list.findViewById(R.id.dEuD).performClick();
        AppStart.idle(1500);
        List<?> rows = (List<?>) ReflectionHelpers.getField(page, "dataList");
        int before = rows.size();
        RxBus.getInstance().post(new RemoveItemEvent(0));
        AppStart.idle(100);
        assertEquals(before - 1, rows.size());
        // the rebuilt page's filters open in a popup of the rebuilt view
        list.findViewById(R.id.dlNg).performClick(); // countries
        AppStart.idle(500);
        options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppStart.texts(options).containsAll(Arrays.asList("USA", "Japan", "Sweden")));
        // a later page that fails (no network) is asked for again by the next load-more
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ((OnLoadMoreListener) page).onLoadMore(list.findViewById(R.id.dcGl));
        shadowOf(network).setActiveNetworkInfo(connected);
        assertEquals(1, (int) ReflectionHelpers.getField(page, "page"));
        // favourite the first title through its menu (last: the app then keeps a flag under the hidden key "")
        list.findViewById(R.id.dhQC).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dFoU).performClick();
        View mark = list.findViewById(R.id.dkYJ);
        assertEquals(View.VISIBLE, mark.getVisibility());
        while (!(mark.getParent() instanceof RecyclerView)) {
            mark = (View) mark.getParent();
        }
        ((RecyclerView) mark.getParent()).getAdapter().notifyDataSetChanged();
        AppStart.idle(300);
        assertEquals(View.VISIBLE, list.findViewById(R.id.dkYJ).getVisibility());
    }

    @Test
    public void specialsListTheTitlesOfTheStandIn() {
        Activity home = AppStart.launch();
        SpecialListActivity.startMyActivity(home, "Category", "-1"); // category tag type "10"
        List<String> texts = AppStart.texts(next(home).findViewById(R.id.g_rv));
        assertTrue(texts.containsAll(Arrays.asList("Sky Harbor", "Garden Signal", "Clockwork Sisters")));
    }
}
