package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    public static class AccountItem implements Serializable {
    }

    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String title;
        public String finished;
        public String ep;
        public String age;
        public String cover;
        public String dub;
        public String m_type_2;
        public String quality;
        public String sub;
        public String new_flag;
        public String ss_eps;
        public String rate;
        public int data_type;
        public String pub_date;
    }
}
