/*
 * Lays out a flat list of calendar date items as rows of up to three clickable date cells in a
 * RecyclerView. setDatas splits the input into chunks of three, and each chunk becomes one adapter
 * item. Binding shows one cell per item in the chunk and hides the rest, styles each cell by the
 * item's selected flag, and fills in its month and weekday text. Tapping a cell reports a click
 * event tagged with the tab name, then passes the item to the registered DateListener. setDatas
 * does not notify the RecyclerView, so callers must refresh it afterwards.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.CalendarData;
import com.norritra.ani.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each inner list is one row of at most three items, kept in input order; only setDatas fills
     * it.
     */
    private List<List<CalendarData.DateItem>> mDatas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private DateListener dateListener;
    /**
     * Sent as the first argument of every click report from this adapter.
     */
    private String tabName;

    public DateSelectAdapter(Activity c, String tab) {
        this.context = c;
        this.tabName = tab;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created from the activity when the first row is built and reused for all
        // later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        // Every position uses this one row layout, because getItemViewType keeps the default type.
        View view = inflater.inflate(R.layout.d11logging_test, viewGroup, false);
        return new DateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DateHolder) {
            DateHolder myHolder = (DateHolder) viewHolder;
            setHolder_SearHolder(myHolder, i);
        }
    }

    /**
     * Holds the three cell containers of one row, each with its weekday and month labels, looked
     * up once and reused when the holder is recycled.
     */
    private class DateHolder extends RecyclerView.ViewHolder {
        LinearLayout cellLayout1;
        TextView weekText1, monthText1;

        LinearLayout cellLayout2;
        TextView weekText2, monthText2;

        LinearLayout cellLayout3;
        TextView weekText3, monthText3;

        public DateHolder(View v) {
            super(v);
            cellLayout1 = (LinearLayout) v.findViewById(R.id.daAC);
            weekText1 = (TextView) v.findViewById(R.id.didr);
            monthText1 = (TextView) v.findViewById(R.id.diul);

            cellLayout2 = (LinearLayout) v.findViewById(R.id.daGT);
            weekText2 = (TextView) v.findViewById(R.id.didH);
            monthText2 = (TextView) v.findViewById(R.id.diww);

            cellLayout3 = (LinearLayout) v.findViewById(R.id.deju);
            weekText3 = (TextView) v.findViewById(R.id.diMz);
            monthText3 = (TextView) v.findViewById(R.id.diVq);
        }
    }

    /**
     * All three cells are hidden first, so a recycled holder that showed a full row keeps no stale
     * cells when bound to a shorter last row. For example, 7 items make rows of 3, 3 and 1, and
     * the last row shows only the first cell.
     */
    private void setHolder_SearHolder(DateHolder hisHolder, int i) {
        List<CalendarData.DateItem> list = mDatas.get(i);
        hisHolder.cellLayout1.setVisibility(View.INVISIBLE);
        hisHolder.cellLayout2.setVisibility(View.INVISIBLE);
        hisHolder.cellLayout3.setVisibility(View.INVISIBLE);
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                hisHolder.cellLayout1.setVisibility(View.VISIBLE);
                dealWithView1(hisHolder, list.get(0));
            } else if (j == 1) {
                hisHolder.cellLayout2.setVisibility(View.VISIBLE);
                dealWithView2(hisHolder, list.get(1));
            } else if (j == 2) {
                hisHolder.cellLayout3.setVisibility(View.VISIBLE);
                dealWithView3(hisHolder, list.get(2));
            }
        }
    }

    /**
     * Both branches set the background and the weekday colour, so a recycled cell never keeps the
     * previous item's styling. The click listener is replaced on every bind and captures this
     * item.
     */
    private void dealWithView1(DateHolder hisHolder, CalendarData.DateItem item) {
        if (item.isSelect()) {
            hisHolder.cellLayout1.setBackgroundResource(R.drawable.q12consent_unnerved);
            hisHolder.weekText1.setTextColor(context.getResources().getColor(R.color.aaV));
        } else {
            hisHolder.cellLayout1.setBackgroundResource(R.drawable.b21auto_loop);
            hisHolder.weekText1.setTextColor(context.getResources().getColor(R.color.afj));
        }
        hisHolder.monthText1.setText(item.getDate_month());
        hisHolder.weekText1.setText(item.getDate_week());
        hisHolder.cellLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported whether or not a listener is set; the listener is checked
                // only when the click happens.
                EventReporter.reportContentClick(tabName, "15", item.getDate(), item.getDate_month(), "20", "", item.getDate(), "");
                if (dateListener != null) {
                    dateListener.onClick(item);
                }
            }
        });
    }

    /**
     * Styles and wires the middle cell in the same way as the first.
     */
    private void dealWithView2(DateHolder hisHolder, CalendarData.DateItem item) {
        if (item.isSelect()) {
            hisHolder.cellLayout2.setBackgroundResource(R.drawable.q12consent_unnerved);
            hisHolder.weekText2.setTextColor(context.getResources().getColor(R.color.aaV));
        } else {
            hisHolder.cellLayout2.setBackgroundResource(R.drawable.b21auto_loop);
            hisHolder.weekText2.setTextColor(context.getResources().getColor(R.color.afj));
        }
        hisHolder.monthText2.setText(item.getDate_month());
        hisHolder.weekText2.setText(item.getDate_week());
        hisHolder.cellLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportContentClick(tabName, "15", item.getDate(), item.getDate_month(), "20", "", item.getDate(), "");
                if (dateListener != null) {
                    dateListener.onClick(item);
                }
            }
        });
    }

    /**
     * Styles and wires the third cell in the same way as the first.
     */
    private void dealWithView3(DateHolder hisHolder, CalendarData.DateItem item) {
        if (item.isSelect()) {
            hisHolder.cellLayout3.setBackgroundResource(R.drawable.q12consent_unnerved);
            hisHolder.weekText3.setTextColor(context.getResources().getColor(R.color.aaV));
        } else {
            hisHolder.weekText3.setTextColor(context.getResources().getColor(R.color.afj));
            hisHolder.cellLayout3.setBackgroundResource(R.drawable.b21auto_loop);
        }
        hisHolder.monthText3.setText(item.getDate_month());
        hisHolder.weekText3.setText(item.getDate_week());
        hisHolder.cellLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportContentClick(tabName, "15", item.getDate(), item.getDate_month(), "20", "", item.getDate(), "");
                if (dateListener != null) {
                    dateListener.onClick(item);
                }
            }
        });
    }

    /**
     * Rebuilds the rows from scratch and starts a new row at every index divisible by three. For
     * example, 5 items give indices 0 to 2 in row one and 3 to 4 in row two, and an empty list
     * gives no rows. l is set before its first use because index 0 always starts a row.
     */
    public void setDatas(List<CalendarData.DateItem> datas) {
        mDatas.clear();
        List<CalendarData.DateItem> l = null;
        for (int i = 0; i < datas.size(); i++) {
            if (i % 3 == 0) {
                l = new ArrayList<>();
                mDatas.add(l);
            }
            l.add(datas.get(i));
        }
    }

    /**
     * Clicks read this field when they happen, so setting it after binding still applies to cells
     * already on screen.
     */
    public void setDateListener(DateListener lis) {
        this.dateListener = lis;
    }

    public interface DateListener {
        void onClick(CalendarData.DateItem item);
    }

}
