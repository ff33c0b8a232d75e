package com.norritra.ani.data.bean;

import java.io.Serializable;

public class PlayRecord implements Serializable {
    public String movieId;
    public int playProgress;
}
