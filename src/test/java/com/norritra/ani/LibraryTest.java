/*
 * Saves a watched title straight through VideoRecordManager, opens the history page from the home
 * and checks that a row resumes playback and that batch edit deletes it both from storage and from
 * the list.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Library pages reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LibraryTest {

    @Test
    public void historyContinuesAWatchedTitleAndBatchEditDeletesIt() {
        Activity home = AppStart.launch();
        // what the player records when a title starts playing
        VideoHistory watched = new VideoHistory();
        watched.movieId = "101";
        watched.title = "Sky Harbor";
        watched.listId = "1";
        watched.videofrom = 3;
        // Saved after the launch, so the history page reads it when it opens.
        VideoRecordManager.getInstance().saveHistory(watched, true, false);

        home.findViewById(R.id.dbzw).performClick();
        // AppStart.start runs the activity the home's click asked for, since Robolectric only
        // records the started intent.
        Activity history = AppStart.start(shadowOf(home).getNextStartedActivity());
        assertTrue(AppStart.texts(history.getWindow().getDecorView()).contains("Sky Harbor"));
        RecyclerView list = history.findViewById(R.id.g_rv);
        list.getChildAt(0).performClick();
        Intent resume = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), resume.getComponent().getClassName());
        // The player must get the saved movieId under the extra the app uses for the title id.
        assertEquals("101", resume.getStringExtra(""));

        history.findViewById(R.id.g_tv_edit).performClick();
        AppStart.idle(200);
        // In edit mode a row click selects the row instead of opening it.
        list.getChildAt(0).performClick();
        history.findViewById(R.id.g_tv_delete).performClick();
        AppStart.idle(200);
        assertTrue(VideoRecordManager.getInstance().getHistory().isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.g_tv_empty).getVisibility());
        // Checks the adapter as well as the store, so a delete that updated only one of them
        // fails.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
