/*
 * A CustomViewPager that adds only the XML inflation constructor and nothing else.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SupperViewPager extends CustomViewPager {

    public SupperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
