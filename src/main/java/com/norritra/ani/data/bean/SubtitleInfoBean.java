package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class SubtitleInfoBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<MovieSubittleInfoBean2> subtitle;
    }

    public static class MovieSubittleInfoBean2 implements Serializable {
        public String lang;
        public String l_short;
        public String l_display;
        public String t_name;
        public String sub;
        public int m123_delay;
        public double m123_forward;
        public int mflx_delay;
        public double mflx_forward;
        public boolean isSclect;
    }
}
