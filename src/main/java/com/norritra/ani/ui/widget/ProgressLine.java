/*
 * setProgress stores a clamped value and maximum and requests a redraw. onDraw turns them into a
 * pill-shaped grey track with an amber fill growing from the left.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar showing how far a count has got towards its total. */
public class ProgressLine extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0xFF444444);
        progressPaint.setColor(0xFFFFB300);
    }

    public void setProgress(int progress, int max) {
        // A zero or negative max becomes 1 to avoid dividing by zero, so setProgress(5, 0) draws a
        // full bar.
        this.max = max <= 0 ? 1 : max;
        this.progress = Math.max(0, Math.min(this.max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backPaint);
        // For example, a width of 200 with 30 of 120 fills 50 pixels. At zero, nothing is drawn
        // over the track.
        float end = getWidth() * (float) progress / max;
        if (end > 0) {
            canvas.drawRoundRect(0, 0, end, getHeight(), radius, radius, progressPaint);
        }
    }
}
