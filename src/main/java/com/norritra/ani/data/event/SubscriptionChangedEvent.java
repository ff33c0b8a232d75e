package com.norritra.ani.data.event;

public class SubscriptionChangedEvent {
    public int flag;

    public SubscriptionChangedEvent(int flag) {
        this.flag = flag;
    }
}
