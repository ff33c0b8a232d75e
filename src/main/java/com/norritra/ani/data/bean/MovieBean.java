package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieBean implements Serializable {
    public String movieId;
    public int videofrom;
    public String age;
    public String dub;
    public String ep;
    public String finished;
    public String postUrl;
    public String quality;
    public String sub;
    public String title;
}
