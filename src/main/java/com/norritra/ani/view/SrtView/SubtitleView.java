/*
 * Scrollable subtitle list that follows playback. setSubtitles replaces the lines, and
 * updateProgress picks the line for a time and scrolls to it. Taps and drags report back through
 * OnPlayClickListener. Once the user drags, following stops until seekTo, play or a tap on a line
 * clears the flag. The adapter reads subtitles and currentIndex directly, so each change to them
 * is followed by notifyDataSetChanged.
 */
package com.norritra.ani.view.SrtView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.avery.subtitle.model.Subtitle;
import com.norritra.ani.util.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

public class SubtitleView extends RecyclerView {

    private final List<Subtitle> subtitles = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    /**
     * Index of the highlighted line, or -1 for none. updateProgress compares against it so the
     * list redraws and scrolls only when it changes.
     */
    private int currentIndex = -1;
    /**
     * Set by the first drag. While it is true, updateProgress ignores playback time, so the list
     * stays where the user left it.
     */
    private boolean userScrolling;
    private OnPlayClickListener onPlayClickListener;

    public SubtitleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(new LineAdapter());
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        onPlayClickListener = listener;
    }

    public void setSubtitles(List<Subtitle> list, long time) {
        subtitles.clear();
        if (list != null) {
            subtitles.addAll(list);
        }
        // Resetting to -1 makes updateProgress treat the new list as changed and scroll, even if
        // the index matches the old one.
        currentIndex = -1;
        getAdapter().notifyDataSetChanged();
        updateProgress(time);
    }

    public void updateProgress(long time) {
        if (userScrolling) {
            return;
        }
        int index = indexAt(time);
        if (index != currentIndex) {
            currentIndex = index;
            getAdapter().notifyDataSetChanged();
            if (index >= 0) {
                // Places the current line about a third of the view's height below the top.
                layoutManager.scrollToPositionWithOffset(index, getHeight() / 3);
            }
        }
    }

    public void seekTo(long time) {
        userScrolling = false;
        updateProgress(time);
    }

    public void play() {
        userScrolling = false;
        if (onPlayClickListener != null) {
            // Passes -100 in place of a subtitle start time.
            onPlayClickListener.onPlayClick(-100);
        }
    }

    private int indexAt(long time) {
        for (int i = 0; i < subtitles.size(); i++) {
            // Picks the first line that has not yet ended. With ends at 2000 and 5000 ms, time
            // 1000 gives 0 and 3000 gives 1. Time 6000 also gives 1, because past the end the last
            // line is kept. An empty list gives -1.
            if (time < subtitles.get(i).end) {
                return i;
            }
        }
        return subtitles.size() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the first move of a drag calls onPause; later moves find the flag already set.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !userScrolling) {
            userScrolling = true;
            if (onPlayClickListener != null) {
                onPlayClickListener.onPause();
            }
        }
        return super.onTouchEvent(e);
    }

    private class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Converts 8 dp of padding to pixels with the display density.
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Subtitle subtitle = subtitles.get(position);
            TextView textView = (TextView) holder.itemView;
            // Shows the start time, formatted from whole seconds, then two spaces and the line's
            // text.
            textView.setText(DurationFormatter.formatDuration(subtitle.start / 1000) + "  " + subtitle.content);
            // The current line is white and every other line gray, which is why an index change
            // rebinds all rows.
            textView.setTextColor(position == currentIndex ? Color.WHITE : Color.GRAY);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a line resumes following and asks the listener to play from that
                    // line's start.
                    userScrolling = false;
                    if (onPlayClickListener != null) {
                        onPlayClickListener.onPlayClick(subtitle.start);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return subtitles.size();
        }
    }

    public interface OnPlayClickListener {
        /**
         * Receives the start time to play from; this view never reads the boolean result. onPause
         * is called when a drag begins.
         */
        boolean onPlayClick(long time);

        void onPause();
    }
}
