package com.norritra.ani.data.event;

public class SeasonChangeEvent {
    public String bean;

    public SeasonChangeEvent(String bean) {
        this.bean = bean;
    }
}
