package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ListResponse implements Serializable {
    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public MovieOrTVScreenBean2 filter;
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
        public String genre;
        public String orderby;
        public String pub;
        public String country;
        public String g2;
        public String type;
    }
}
