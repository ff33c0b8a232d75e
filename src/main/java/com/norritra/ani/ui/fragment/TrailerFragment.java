/*
 * Shows a horizontal strip of seven days starting today and, under it, the schedule fetched for
 * the chosen day. buildDates fills the shared dates list. selectDate marks one item and calls
 * loadData, which requests that day's entries and fills weekAdapter. The first load happens in
 * onViewCreated when forceLoad is set or a load has already run; otherwise it waits for lazyLoad.
 * The selected field lets the code drop answers for a day that is no longer chosen.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.data.bean.CalendarData;
import com.norritra.ani.data.bean.ScheduleResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.DateSelectAdapter;
import com.norritra.ani.ui.adapter.WeekAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

// Featured sub-tab "schedule" (dp_type 12): the coming week's dates; the releases of the chosen day.
public class TrailerFragment extends BaseFragment {
    private static final String ARG_FORCE_LOAD = "schedule_force_load";
    private static final String ARG_TAB_NAME = "schedule_tab_name";
    private static final int DAYS = 7;

    /**
     * The same list object is handed to dateAdapter, so the select flags set on its items show
     * after a notify call.
     */
    private final List<CalendarData.DateItem> dates = new ArrayList<>();
    private DateSelectAdapter dateAdapter;
    private WeekAdapter weekAdapter;
    private View progress;
    private View tv_empty;
    private CalendarData.DateItem selected;
    private boolean forceLoad;
    /**
     * Set when a request starts, not when it succeeds, so a failed load still counts. It outlives
     * view recreation, and onViewCreated then reloads the first day.
     */
    private boolean loaded;

    public static TrailerFragment newInstance(boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FORCE_LOAD, forceLoad);
        bundle.putString(ARG_TAB_NAME, tabName);
        TrailerFragment fragment = new TrailerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the tab name is empty and forceLoad is false.
        String tabName = getArguments() != null ? getArguments().getString(ARG_TAB_NAME) : "";
        forceLoad = getArguments() != null && getArguments().getBoolean(ARG_FORCE_LOAD);
        progress = view.findViewById(R.id.g_progress);
        tv_empty = view.findViewById(R.id.g_tv_empty);
        RecyclerView rvDates = view.findViewById(R.id.g_rv_dates);
        rvDates.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new DateSelectAdapter(mActivity, tabName);
        dateAdapter.setDateListener(this::selectDate);
        rvDates.setAdapter(dateAdapter);
        RecyclerView rv = view.findViewById(R.id.g_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        weekAdapter = new WeekAdapter(mActivity, tabName);
        rv.setAdapter(weekAdapter);
        buildDates();
        // A recreated view has lost its list content. A fragment that has already loaded once
        // therefore reloads the first day here, because lazyLoad would skip it.
        if (forceLoad || loaded) {
            selectDate(dates.get(0));
        }
    }

    private void buildDates() {
        // Locale.US keeps the yyyy-MM-dd request key and the MM/dd label in ASCII digits whatever
        // the device language is. Only the weekday name follows the device locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM/dd", Locale.US);
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        dates.clear();
        // Starts at today. Adding one DAY_OF_MONTH per step rolls across month and year ends, so
        // the seven entries are consecutive days.
        for (int i = 0; i < DAYS; i++) {
            dates.add(new CalendarData.DateItem(dayFormat.format(calendar.getTime()), monthFormat.format(calendar.getTime()), weekFormat.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        dateAdapter.setDatas(dates);
        dateAdapter.notifyDataSetChanged();
    }

    private void selectDate(CalendarData.DateItem item) {
        selected = item;
        for (CalendarData.DateItem date : dates) {
            // Compares by reference, so only the passed item is flagged even if two items held
            // equal text.
            date.setSelect(date == item);
        }
        dateAdapter.setDatas(dates);
        dateAdapter.notifyDataSetChanged();
        loadData(item);
    }

    private void loadData(CalendarData.DateItem item) {
        loaded = true;
        progress.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // Asks for page 1 with a size of 100, so the day's entries come in one request; no further
        // pages are fetched.
        NorritraApi.getSchedule(item.getDate(), 1, 100, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // A tap on another day, or leaving the screen, makes this answer stale. It is
                // dropped so it can't overwrite the newer day's list or touch the views of a
                // fragment that is no longer added.
                if (!isAdded() || item != selected) {
                    return;
                }
                progress.setVisibility(View.GONE);
                ScheduleResponse response = JsonParser.fromJson(body, ScheduleResponse.class);
                // A body that can't be parsed and a body without data both leave items null. The
                // adapter then gets null and the empty label shows.
                List<ScheduleResponse.ScheduleItem> items = response == null ? null : response.data;
                weekAdapter.setDatas(items, item.getDate());
                weekAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isAdded() || item != selected) {
                    return;
                }
                progress.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_fragment_schedule;
    }

    @Override
    protected void lazyLoad() {
        // Runs only if nothing has loaded yet and the list has been filled by buildDates in
        // onViewCreated.
        if (!loaded && !dates.isEmpty()) {
            selectDate(dates.get(0));
        }
    }

    @Override
    protected void setViewText() {
    }
}
