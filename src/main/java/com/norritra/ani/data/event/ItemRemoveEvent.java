package com.norritra.ani.data.event;

public class ItemRemoveEvent {
    public int position;
}
