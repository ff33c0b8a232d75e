package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SimpleHistoryItem implements Serializable {
    public String savedate;
    public String listId;
    public String isSelect;
    public String movieId;
    public String path;
    public String playProgress;
    public String postUrl;
    public String rate;
    public String title;
    public String totalPlayProgress;
    public String videofrom;
    public String eName;
    public String eps_cnts;
    public String sName;
}
