/*
 * Builds its pager and a row of page points in code, with the points bottom-centred over the
 * pager. setBannerAdapter installs the adapter and creates one point per page. The page listener
 * keeps the points and the outside listener in step with the page shown. start posts turnRunnable,
 * which advances one page every four seconds and reposts itself. Detaching cancels it, and
 * reattaching resumes it only if start has been called.
 */
package com.norritra.ani.ui.widget.sivin;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A paged banner that turns to the next page by itself, with a row of points for the page shown. */
public class BannerView extends FrameLayout {

    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private OnBannerItemChangeListener onBannerItemChangeListener;
    /**
     * Set by start and never cleared, so every later reattach restarts the timer.
     */
    private boolean started;

    private final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps from the last page to the first; for example, with 3 pages, page 2 goes to
                // 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even with no adapter or only one page, so turning begins by itself once
            // enough pages are set.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Views made in code have no id. The pager gets a generated one so that it has an id like
        // inflated views, which view state saving relies on.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(pointLayout, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
                if (onBannerItemChangeListener != null) {
                    onBannerItemChangeListener.onItemChange(position);
                }
            }
        });
    }

    public void setBannerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        pointLayout.removeAllViews();
        // Points are created from the page count at this moment. Pages added to the adapter later
        // get no point unless setBannerAdapter runs again.
        for (int i = 0; i < adapter.getCount(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            pointLayout.addView(point, params);
        }
        updatePoints(0);
    }

    public void setPointStatus(int visibility) {
        pointLayout.setVisibility(visibility);
    }

    public void setOnBannerItemChangeListener(OnBannerItemChangeListener listener) {
        this.onBannerItemChangeListener = listener;
    }

    public void start() {
        // Clearing a pending post first keeps repeated start calls from stacking extra timers that
        // would turn pages faster.
        removeCallbacks(turnRunnable);
        started = true;
        postDelayed(turnRunnable, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(turnRunnable);
            postDelayed(turnRunnable, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected point is opaque white and the others are white at half alpha. An
            // out-of-range index leaves all points dimmed.
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // The cast truncates; for example, at density 1.5, 6 dp gives 9 pixels and 3 dp gives 4.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnBannerItemChangeListener {
        void onItemChange(int position);
    }
}
