/*
 * Backs an AdapterView with plain strings, one inflated text tag per row. setDatas copies the
 * list, a null argument empties it, and either way the widget is notified straight away. getView
 * reuses convertView when the widget offers one, so it inflates only for new rows. It rewrites the
 * text on every call, so a recycled row never keeps its old string.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norritra.ani.R;

import java.util.ArrayList;
import java.util.List;

/** The plain text rows of a drop-down list. */
public class FilterAdapter2 extends BaseAdapter {

    private final Context context;
    private final List<String> datas = new ArrayList<>();

    public FilterAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across calls to setDatas.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(datas.get(position));
        return convertView;
    }
}
