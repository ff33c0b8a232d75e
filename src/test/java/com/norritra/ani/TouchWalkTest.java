package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norritra.ani.mvc.activity.LoginActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.activity.VideoPlayerActivity;
import com.norritra.ani.ui.search.GroupAccountsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screens within three touches of the start on a phone of 360 x 740 dp, walked by touch: each control touched
 * must have a size, lie whole on the screen and be the view that the touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class TouchWalkTest {

    @After
    public void close() {
        AppStart.close();
    }

    /** The clickable view that a touch at (x, y) of the window reaches, as the view tree hands the touch down. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Touches a control of a window at its centre, after checking that it shows whole and the touch reaches it. */
    private static void touch(View window, int id) {
        View control = window.findViewById(id);
        String name = window.getResources().getResourceEntryName(id);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        assertSame(name + " is not reached by a touch", control, reached(window, x, y));
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle(300);
    }

    private static Activity opened(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppStart.start(next);
    }

    @Test
    public void screensNearTheStartAnswerTouches() {
        Activity home = AppStart.launch();
        View screen = home.getWindow().getDecorView();
        touch(screen, R.id.daGT); // the schedule's second day
        assertEquals(home.getColor(R.color.aaV), ((TextView) home.findViewById(R.id.didH)).getCurrentTextColor());
        touch(screen, R.id.dhPM); // a title of the schedule
        Activity player = opened(home, VideoPlayerActivity.class);
        touch(player.getWindow().getDecorView(), R.id.dCgb); // the player's back
        assertTrue(player.isFinishing());

        touch(screen, R.id.dhEL); // premium
        Activity premium = opened(home, SubscriptionActivity.class);
        touch(premium.getWindow().getDecorView(), R.id.dICo); // a plan, without an account
        PopupWindow logIn = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(logIn.getContentView().getRootView(), R.id.deFD);
        assertFalse(logIn.isShowing());
        touch(premium.getWindow().getDecorView(), R.id.dfCQ); // my subscription
        Activity mine = opened(premium, SubscriptionActivity.class);
        touch(mine.getWindow().getDecorView(), R.id.dHBH);
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        touch(screen, R.id.dImv); // the examine-mode search page
        touch(screen, R.id.dFgn); // remove ads
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        touch(screen, R.id.dBPu); // the first group of the vault
        Activity group = opened(home, GroupAccountsActivity.class);
        ((EditText) group.findViewById(R.id.group_account)).setText("me@example.com");
        touch(group.getWindow().getDecorView(), R.id.group_save);
        assertEquals(1, ((ListView) group.findViewById(R.id.group_list)).getCount());
    }
}
