/*
 * data.filter holds six FilterOption lists: genre, orderby, pub, country, g2 and type. data.ainfo
 * and data.minfo hold SearchMovieDetailBean2 results. All fields are public and read directly.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListResponse implements Serializable {
    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public MovieOrTVScreenBean2 filter;
        public List<SearchResponse.SearchMovieDetailBean2> ainfo;
        public List<SearchResponse.SearchMovieDetailBean2> minfo;
    }

    public static class MovieOrTVScreenBean2 implements Serializable {
        public List<FilterOption> genre;
        public List<FilterOption> orderby;
        public List<FilterOption> pub;
        public List<FilterOption> country;
        public List<FilterOption> g2;
        public List<FilterOption> type;
    }
}
