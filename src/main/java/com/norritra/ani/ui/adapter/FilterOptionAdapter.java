/*
 * Passes each option that the OptionTagAdapter base reports through onOptionSelected on to an
 * OptionClickListener. While no listener is set, selections are dropped.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;

import com.norritra.ani.data.bean.FilterOption;

public class FilterOptionAdapter extends OptionTagAdapter {

    private OptionClickListener optionClickListener;

    public FilterOptionAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(OptionClickListener listener) {
        this.optionClickListener = listener;
    }

    @Override
    protected void onOptionSelected(FilterOption option) {
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(option);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(FilterOption option);
    }
}
