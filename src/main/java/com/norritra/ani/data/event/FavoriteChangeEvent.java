package com.norritra.ani.data.event;

import com.norritra.ani.data.bean.Song;

public class FavoriteChangeEvent {
    public Song song;
}
