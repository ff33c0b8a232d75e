/*
 * A ViewPager laid out so that neighbouring pages show beside the current one. setAdapter wraps
 * the CoverFlowAdapter's cover clicks. refresh sizes the side padding from the view width and
 * moves to a starting page. refresh posts its work so that the layout width it reads has been set
 * before the padding is computed.
 */
package com.norritra.ani.ui.widget.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norritra.ani.ui.adapter.CoverFlowAdapter;

/**
 * A row of covers: the one in the middle is the top view, with visibleImage covers shown on each side of it.
 * Tapping a side cover brings it to the top; tapping the top cover reports it.
 */
public class CoverFlowView extends ViewPager {

    private int visibleImage = 1;
    private OnTopViewClickListener onTopViewClickListener;

    public CoverFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With clipping off, pages lying in the side padding are still drawn instead of being cut
        // at the padding edge.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setVisibleImage(int visibleImage) {
        this.visibleImage = Math.max(0, visibleImage);
    }

    public void setOnTopViewClickListener(OnTopViewClickListener listener) {
        this.onTopViewClickListener = listener;
    }

    /**
     * This is an overload, not an override. Only a call typed with CoverFlowAdapter comes here and
     * gets the click wiring; a call typed as a plain PagerAdapter goes straight to ViewPager's
     * method.
     */
    public void setAdapter(CoverFlowAdapter adapter) {
        adapter.setOnCoverClickListener(new CoverFlowAdapter.OnCoverClickListener() {
            @Override
            public void onCoverClick(int position, View view) {
                if (position == getCurrentItem()) {
                    if (onTopViewClickListener != null) {
                        onTopViewClickListener.onTopViewClick(position, view);
                    }
                } else {
                    setCurrentItem(position, true);
                }
            }
        });
        super.setAdapter(adapter);
    }

    public void refresh() {
        // Keeps visibleImage pages built on each side, but never fewer than one.
        setOffscreenPageLimit(Math.max(1, visibleImage));
        post(new Runnable() {
            @Override
            public void run() {
                // Each side gets visibleImage of the 2*visibleImage+1 equal slots, leaving one
                // slot for the centre page. For example, a width of 700 with visibleImage 1 gives
                // 233 pixels of padding on each side; visibleImage 0 gives none.
                int sidePadding = getWidth() * visibleImage / (2 * visibleImage + 1);
                setPadding(sidePadding, 0, sidePadding, 0);
                PagerAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Starts at index visibleImage so that many covers sit to its left, capped at
                    // the last index; an empty adapter gives 0.
                    setCurrentItem(Math.min(visibleImage, Math.max(0, adapter.getCount() - 1)), false);
                }
            }
        });
    }

    public interface OnTopViewClickListener {
        void onTopViewClick(int position, View view);
    }
}
