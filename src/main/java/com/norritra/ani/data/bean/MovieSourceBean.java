package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieSourceBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String ost6;
        public String dub6;
        public long k5;
    }
}
