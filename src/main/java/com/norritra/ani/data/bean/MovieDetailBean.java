package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieDetailBean implements Serializable {
    public String data;
}
