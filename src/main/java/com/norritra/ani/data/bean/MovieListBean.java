/*
 * MovieItem is a tree node. Besides id, title, j_title, cover and len strings, it holds a list of
 * child MovieItem objects, and those can nest further.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListBean implements Serializable {
    public static class MovieItem implements Serializable {
        public String id;
        public String title;
        public String j_title;
        public String cover;
        public String len;
        public List<MovieItem> list;
    }
}
