/*
 * Checks that Robolectric runs the app under its App class, and that one launch records
 * SplashActivity.startAPTime and ends on the home screen.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norritra.ani.base.App;
import com.norritra.ani.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsUnderTheApplicationAndSetsItsStartTime() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Taking the time before launching proves startAPTime was set during this launch and not
        // left over from earlier.
        long before = System.currentTimeMillis();
        Activity front = AppStart.launch();
        assertTrue(SplashActivity.startAPTime >= before);
        assertEquals("com.norritra.ani.ui.activity.HomeActivity", front.getClass().getName());
    }
}
