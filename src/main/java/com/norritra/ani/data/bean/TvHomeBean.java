package com.norritra.ani.data.bean;

import java.io.Serializable;

public class TvHomeBean implements Serializable {
    public String data;
}
