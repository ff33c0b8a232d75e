/*
 * Lays a translucent "remove ads" cover over an ad container and passes its clicks to the caller's
 * listener. showNativeAd builds on attach: it takes the view that attach just added and gives it a
 * fixed size.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norritra.ani.R;

// The "remove ads" cover laid over an ad slot; its click hands on to the caller.
public class OverlayUtil {

    /**
     * The cover is added last, so it is drawn above the ad views already in the RelativeLayout and
     * fills the container. 0x99000000 is black at about 60% opacity.
     */
    public static void attach(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        TextView cover = new TextView(context);
        cover.setText(R.string.overlay_remove_ads);
        cover.setTextColor(Color.WHITE);
        cover.setBackgroundColor(0x99000000);
        cover.setGravity(Gravity.CENTER);
        cover.setOnClickListener(listener);
        container.addView(cover, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void showNativeAd(Context context, RelativeLayout container, int width, int height,
                                    View.OnClickListener listener) {
        attach(context, container, 0, listener);
        // This relies on attach appending the cover, so the last child is that cover. The width
        // and height are pixel sizes that replace its match-parent size.
        View cover = container.getChildAt(container.getChildCount() - 1);
        cover.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
