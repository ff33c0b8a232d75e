package com.norritra.ani.data.event;

public class AdEvent {
    public int position;
    public int adLocation;
}
