package com.norritra.ani.data.bean;

import java.io.Serializable;

public class FavoriteEntry implements Serializable {
    public String title;
    public String movieId;
    public String postUrl;
    public int videofrom;
    public String eps_cnts;
    public String listId;

    public String getTitle() {
        return title;
    }
}
