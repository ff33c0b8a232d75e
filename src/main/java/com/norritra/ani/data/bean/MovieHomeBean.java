package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieHomeBean implements Serializable {
    public String data;
}
