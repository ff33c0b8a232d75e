package com.norritra.ani.data.event;

public class RemoveItemEvent2 {
    public int position;

    public RemoveItemEvent2(int position) {
        this.position = position;
    }
}
