/*
 * Clickable text span with an optional color string; it reports taps through onClockRestore.
 */
package com.norritra.ani.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class RestoreSpan extends ClickableSpan {

    private final String color;
    private final onClockRestore listener;

    public RestoreSpan(Context context, String color, onClockRestore listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link color and underline. A non-empty color string such as "#FF8800"
        // then overrides the color, while an empty or unparsable string keeps the link color.
        super.updateDrawState(ds);
        if (!TextUtils.isEmpty(color)) {
            try {
                ds.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener makes taps do nothing.
        if (listener != null) {
            listener.clockRestore();
        }
    }

    public interface onClockRestore {
        void clockRestore();
    }
}
