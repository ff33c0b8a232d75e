package com.norritra.ani.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextSwitchView extends TextSwitcher {

    private static final long SWITCH_INTERVAL = 3000;

    private final List<String> items = new ArrayList<>();
    private int index = -1;
    private int firstShowColor;
    private boolean hasFirstShowColor;
    private ColorStateList defaultTextColors;
    private OnItemClickListener onItemClickListener;
    private OnItemChangeClickListener onItemChangeClickListener;

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            showNextItem();
            if (items.size() > 1) {
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            defaultTextColors = textView.getTextColors();
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && index >= 0) {
                    onItemClickListener.onItemClick(index, (TextView) getCurrentView());
                }
            }
        });
    }

    public void setFirstShowColor(int color) {
        firstShowColor = color;
        hasFirstShowColor = true;
    }

    public void startWithList(List<String> list) {
        removeCallbacks(switchRunnable);
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        index = -1;
        if (!items.isEmpty()) {
            switchRunnable.run();
        }
    }

    private void showNextItem() {
        index = (index + 1) % items.size();
        TextView next = (TextView) getNextView();
        if (index == 0 && hasFirstShowColor) {
            next.setTextColor(firstShowColor);
        } else if (hasFirstShowColor && defaultTextColors != null) {
            next.setTextColor(defaultTextColors);
        }
        setText(items.get(index));
        if (onItemChangeClickListener != null) {
            onItemChangeClickListener.onItem(index, (TextView) getCurrentView());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChangeClickListener(OnItemChangeClickListener listener) {
        onItemChangeClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public interface OnItemChangeClickListener {
        void onItem(int position, TextView textView);
    }
}
