/*
 * An AppCompatEditText subclass that only adds the XML inflation constructor and changes no
 * behaviour.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
