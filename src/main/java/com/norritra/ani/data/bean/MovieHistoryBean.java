package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieHistoryBean implements Serializable {
    public String title;
    public String playProgress;
    public String movieId;
    public String savedate;
}
