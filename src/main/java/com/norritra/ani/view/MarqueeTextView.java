/*
 * Single-line text view that scrolls its content as a marquee on demand.
 */
package com.norritra.ani.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // A repeat limit of -1 makes the marquee loop until it is stopped.
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee runs only while the view is selected, so selecting it here starts the scroll.
        // stopRoll unselects the view and ellipsizes at the end instead.
        setSelected(true);
    }

    public void stopRoll() {
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
