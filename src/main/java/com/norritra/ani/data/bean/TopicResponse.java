package com.norritra.ani.data.bean;

import java.io.Serializable;

public class TopicResponse implements Serializable {
    public java.util.List<TopicItem> data;

    public static class TopicItem implements Serializable {
        public String title;
        public int vp;
        public String cover;
        public String id;
    }
}
