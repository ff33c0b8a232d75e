/*
 * Reveals text one character at a time. start resets the view and posts a runnable that shows one
 * more character and re-posts itself every 60 ms. Once all characters are shown, it calls the
 * listener once and stops. Detaching from the window cancels it, and reattaching does not resume
 * it.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeTextView extends AppCompatTextView {

    private static final long TYPE_DELAY = 60;

    private OnTypeViewListener onTypeViewListener;
    private String fullText = "";
    private int typedCount;

    private final Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            if (typedCount < fullText.length()) {
                typedCount++;
                setText(fullText.substring(0, typedCount));
                postDelayed(this, TYPE_DELAY);
            } else if (onTypeViewListener != null) {
                onTypeViewListener.onTypeFinished();
            }
        }
    };

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(String text) {
        // Cancels a run that is still typing earlier text, so two runs never interleave.
        removeCallbacks(typeRunnable);
        // Null is treated as empty, so the listener is called on the first run with nothing typed.
        fullText = text == null ? "" : text;
        typedCount = 0;
        setText("");
        post(typeRunnable);
    }

    public void setOnTypeViewListener(OnTypeViewListener listener) {
        this.onTypeViewListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnTypeViewListener {
        void onTypeFinished();
    }
}
