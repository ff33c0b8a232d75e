/*
 * Passes each option that the OptionTagAdapter base reports through onOptionSelected on to an
 * ItemClickListener; while no listener is set, selections go nowhere.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;

import com.norritra.ani.data.bean.FilterOption;

public class FilterAdapter extends OptionTagAdapter {

    private ItemClickListener itemClickListener;

    public FilterAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onOptionSelected(FilterOption option) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(option);
        }
    }

    public interface ItemClickListener {
        void onItemClick(FilterOption option);
    }
}
