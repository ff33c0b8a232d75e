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

/** The seasons of a series in the season drop-down. */
public class SeasonAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> seasons = new ArrayList<>();

    public SeasonAdapter(Context context) {
        this.context = context;
    }

    public void setSeasons(List<String> seasons) {
        this.seasons.clear();
        if (seasons != null) {
            this.seasons.addAll(seasons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(seasons.get(position));
        return convertView;
    }
}
