/*
 * Uses the Cast library's expanded controller screen unchanged; CastOptionsProvider names this
 * class as that screen.
 */
package com.norritra.ani.util.chromecast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
