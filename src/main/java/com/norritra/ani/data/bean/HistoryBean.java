package com.norritra.ani.data.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {
    public String listId;
    public String eps_cnts;
    public String eName;
    public String movieId;
    public String playProgress;
    public String postUrl;
    public String title;
    public String totalPlayProgress;
    public int videofrom;
}
