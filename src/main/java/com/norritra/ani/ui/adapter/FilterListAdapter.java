/*
 * Lays out filter results as a list of rows: an optional header, ad containers, and nested
 * three-column grids each backed by a SearchResultAdapter. A header shifts every adapter position
 * by one, so each data lookup subtracts headerCount. Taps in a grid travel through that grid's
 * SearchResultAdapter to this adapter's ItemClickListener as onSearchItemClick. The ad container
 * is created when an ad row's holder is made and is kept in adView, which startADRefresh and
 * destroyAd act on.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The result list of the filter pages: an optional header, then rows of ListItem — type 7 and 9 a three-column grid
 * of results (item.SearchData), type 2 the ad slot between them.
 */
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for position 0, and only while a header is set.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_AD = 2;

    private final Activity context;
    private final String type;
    private final String tabName;
    private final String listID;
    private final List<ListItem> datas = new ArrayList<>();
    private View headerView;
    private ItemClickListener itemClickListener;
    public RelativeLayout adView;

    public FilterListAdapter(Activity context, String type, String tabName) {
        this(context, type, tabName, "");
    }

    public FilterListAdapter(Activity context, String type, String tabName, String listID) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.listID = listID;
    }

    /**
     * Replaces the rows without notifying; the caller has to refresh.
     */
    public void setDatas(List<ListItem> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies because adding or removing the header shifts every position by one.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only makes the container visible, and does nothing until an ad holder has been created.
     */
    public void startADRefresh() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void destroyAd() {
        if (adView != null) {
            // Empties the container but keeps the adView reference.
            adView.removeAllViews();
        }
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Example: with a header set, position 3 returns datas[2].type.
        return datas.get(position - headerCount()).type;
    }

    @Override
    public int getItemCount() {
        return datas.size() + headerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view that already has a parent cannot be added to another, so the header is
            // detached first and can be reused whenever its holder is created again.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleHolder(headerView);
        }
        if (viewType == TYPE_AD) {
            RelativeLayout container = new RelativeLayout(context);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each new ad holder overwrites adView, so adView refers to the most recently created
            // container.
            adView = container;
            return new SimpleHolder(container);
        }
        // Every view type other than header and ad, including unknown ones, gets a grid.
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        // Turns off nested scrolling so scroll gestures are handled by the outer list.
        grid.setNestedScrollingEnabled(false);
        return new GridHolder(grid);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and ad rows have no data to bind.
        if (!(holder instanceof GridHolder)) {
            return;
        }
        ListItem item = datas.get(position - headerCount());
        GridHolder gridHolder = (GridHolder) holder;
        // A recycled grid may still show another row's results, so it is given this row's
        // SearchData and fully refreshed.
        gridHolder.adapter.setDatas(item.SearchData);
        gridHolder.adapter.notifyDataSetChanged();
    }

    private static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Declared as an inner class so the grid's listener reads this adapter's itemClickListener at
     * tap time; a listener set after the holder exists is still used.
     */
    private class GridHolder extends RecyclerView.ViewHolder {
        final SearchResultAdapter adapter;

        GridHolder(RecyclerView grid) {
            super(grid);
            // One SearchResultAdapter is made per holder and reused each time the holder is
            // rebound.
            adapter = new SearchResultAdapter(context, tabName, listID);
            adapter.setItemClickListener(new SearchResultAdapter.ItemClickListener() {
                @Override
                public void onItemClick(SearchResponse.SearchMovieDetailBean2 item) {
                    if (itemClickListener != null) {
                        itemClickListener.onSearchItemClick(item);
                    }
                }
            });
            grid.setAdapter(adapter);
        }
    }

    public interface ItemClickListener {
        void onMovieItemClick(MovieListResponse.DataBeanX.DataBean.Movies20Bean data);

        void onSearchItemClick(SearchResponse.SearchMovieDetailBean2 data);
    }
}
