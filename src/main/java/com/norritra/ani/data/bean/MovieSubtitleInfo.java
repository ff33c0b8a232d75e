package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieSubtitleInfo implements Serializable {
    public static class MovieSubittleInfoBean2 implements Serializable {
        public String t_name;
        public int m123_delay;
        public double m123_forward;
        public int mflx_delay;
        public double mflx_forward;
        public String lang;
        public String sub;
    }
}
