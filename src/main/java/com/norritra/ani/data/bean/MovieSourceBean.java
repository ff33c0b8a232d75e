package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieSourceBean implements Serializable {
    public String data;
}
