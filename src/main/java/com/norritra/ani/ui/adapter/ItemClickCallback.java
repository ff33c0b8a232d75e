/*
 * A generic tap callback carrying the position, the item of type T and the tapped view.
 */
package com.norritra.ani.ui.adapter;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick(int position, T item, View view);
}
