package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieSearchResponse implements Serializable {
    public MovieSearchData data;

    public static class FilterData implements Serializable {
        public String lang_type;
        public String order_by;
        public String season;
        public String type;
        public String year;
    }

    public static class MovieSearchData implements Serializable {
        public FilterData filter;
    }
}
