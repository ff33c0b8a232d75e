/*
 * Launches an activity that sets a layout and finishes at once, so it opens and closes within one
 * launch.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norritra.ani.R;

public class TransparentActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, TransparentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.f16billows_selected);
        // Finishing inside onCreate closes the activity as soon as it is created.
        this.finish();
    }
}
