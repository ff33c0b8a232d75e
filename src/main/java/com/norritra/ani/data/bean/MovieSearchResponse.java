package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieSearchResponse implements Serializable {
    public MovieSearchData data;

    public static class FilterData implements Serializable {
        public List<FilterOption> lang_type;
        public List<FilterOption> order_by;
        public List<FilterOption> season;
        public List<FilterOption> type;
        public List<FilterOption> year;
    }

    public static class MovieSearchData implements Serializable {
        public FilterData filter;
        public List<SearchResponse.SearchMovieDetailBean2> list;
    }
}
