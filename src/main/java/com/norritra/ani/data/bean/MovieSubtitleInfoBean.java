package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieSubtitleInfoBean implements Serializable {
    public Object data;

    public static class MovieSubittleInfoBean2 implements Serializable {
        public String l_short;
        public String lang;
    }
}
