package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SearchResponse implements Serializable {
    public static class AccountItem implements Serializable {
    }

    public static class SearchMovieDetailBean2 implements Serializable {
        public String title;
        public int data_type;
        public String id;
        public String cover;
        public String m_type_2;
        public String quality;
        public String rate;
        public String age;
        public String age_rate;
        public String best;
        public String board;
        public String dub;
        public String ep;
        public String eps_cnts;
        public String finished;
        public String new_flag;
        public String pub_date;
        public String ss_eps;
        public String sub;
    }
}
