package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieDetail implements Serializable {
    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String title;
    }
}
