package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ConcernItem implements Serializable {
    public String title;
    public String movieId;
    public boolean isSelect;
    public int videofrom;
    public int playProgress;
    public String postUrl;
    public String savedate;
    public int totalPlayProgress;
    public String eName;
    public String eps_cnts;
    public String listId;
    public String rate;
    public String path;
    public String sName;

    public String getTitle() {
        return title;
    }
}
