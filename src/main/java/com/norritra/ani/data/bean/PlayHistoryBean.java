package com.norritra.ani.data.bean;

import java.io.Serializable;

public class PlayHistoryBean implements Serializable {
    public int videofrom;
    public boolean isSelect;
    public String title;
    public String eName;
    public String movieId;
    public String sName;
    public int totalPlayProgress;
    public String playProgress;
    public String postUrl;
    public String rate;
}
