package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SubtitleInfoBean implements Serializable {
    public Object data;

    public static class MovieSubittleInfoBean2 implements Serializable {
        public String l_short;
        public boolean isSclect;
        public String l_display;
    }
}
