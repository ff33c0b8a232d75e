package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.Date;

public class VideoHistory implements Serializable {
    public String movieId;
    public int playProgress;
    public String listId;
    public Date savedate;
    public String postUrl;
    public String rate;
    public String title;
    public int videofrom;

    public String getMovieId() {
        return movieId;
    }
}
