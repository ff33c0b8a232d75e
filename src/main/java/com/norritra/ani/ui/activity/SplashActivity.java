/*
 * Records the launch time, then forwards straight to HomeActivity with any extras it was started
 * with. It calls finish so the back button does not return to it.
 */
package com.norritra.ani.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norritra.ani.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Wall-clock time in milliseconds, set on each onCreate. It is public static so other code can
     * read when the launch began.
     */
    public static long startAPTime;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startAPTime = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);
        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
