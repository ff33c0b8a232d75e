package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SearchMovieBeans implements Serializable {
    public static class SearchMovieDetailBean2 implements Serializable {
        public String id;
        public String title;
        public String finished;
        public String m_type_2;
        public String ep;
        public String ss_eps;
        public String age;
        public String cover;
        public String dub;
        public String new_flag;
        public String quality;
        public String sub;
        public int data_type;
        public String pub_date;
        public String rate;
    }
}
