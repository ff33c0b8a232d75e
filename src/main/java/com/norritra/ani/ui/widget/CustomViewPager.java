/*
 * A ViewPager with an extra registration method that accepts only its own nested listener type,
 * which extends ViewPager's listener and adds no methods.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
