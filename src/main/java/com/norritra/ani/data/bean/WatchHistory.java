package com.norritra.ani.data.bean;

import java.io.Serializable;

public class WatchHistory implements Serializable {
    public String movieId;
    public int playProgress;
    public long totalPlayProgress;
}
