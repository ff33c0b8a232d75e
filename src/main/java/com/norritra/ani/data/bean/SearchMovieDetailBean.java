package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SearchMovieDetailBean implements Serializable {
    public static class SearchMovieDetailBean2 implements Serializable {
    }
}
