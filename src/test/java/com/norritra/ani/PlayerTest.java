package com.norritra.ani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norritra.ani.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/** Title detail, playback and downloads, reached the way a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerTest {

    static void png(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void explore() throws Exception {
        Activity home = AppStart.launch();
        Navigator.openMovie(home, "201", "Blade of the Tide");
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity player = AppStart.start(next);
        AppStart.idle(3000);
        System.out.println("Activity: " + player.getClass().getName());
        System.out.println("Texts: " + AppStart.texts(player.getWindow().getDecorView()));
        png(player, "player");
    }
}
