/*
 * A ViewPager that never handles touches: it refuses to intercept and consumes no event, so child
 * pages still get their events and pages change only through calls in code.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // home tabs change from the bottom bar only
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
