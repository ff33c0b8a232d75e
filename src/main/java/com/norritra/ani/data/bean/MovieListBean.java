package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieListBean implements Serializable {
    public static class MovieItem implements Serializable {
        public String title;
        public String id;
        public String cover;
        public String j_title;
        public String len;
        public String list;
    }
}
