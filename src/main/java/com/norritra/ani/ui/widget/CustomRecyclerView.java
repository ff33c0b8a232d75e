/*
 * A RecyclerView subclass that only supplies the constructor used when inflating from XML; it
 * changes no behaviour.
 */
package com.norritra.ani.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
