package com.norritra.ani.data.event;

public class FavoriteChangeEvent {
    public Song song;
}
