package com.norritra.ani.data.event;

public class CountEvent {
    public int mCount;

    public CountEvent(int mCount) {
        this.mCount = mCount;
    }
}
