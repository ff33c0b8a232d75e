package com.norritra.ani.view.videogesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norritra.ani.ui.widget.DrawableImageView;

public class BrightnessOverlay extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    private final DrawableImageView iv_center;
    private final ProgressBar pb;
    private final TextView tv_progress;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
            pb.setVisibility(VISIBLE);
        }
    };

    public BrightnessOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(pad);
        setBackground(bg);
        iv_center = new DrawableImageView(context);
        pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pb.setMax(100);
        tv_progress = new TextView(context);
        tv_progress.setTextColor(Color.WHITE);
        tv_progress.setGravity(Gravity.CENTER);
        addView(iv_center);
        addView(pb, new LayoutParams(pad * 8, LayoutParams.WRAP_CONTENT));
        addView(tv_progress);
        setVisibility(GONE);
    }

    public void setMyImageDrawable(int index) {
        iv_center.setMyImageDrawable(index);
    }

    public void setProgress(int progress) {
        pb.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        pb.setVisibility(visibility);
    }

    public void setTvProgress(String text) {
        tv_progress.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }
}
