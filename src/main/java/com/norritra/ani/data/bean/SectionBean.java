package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SectionBean implements Serializable {
    public static class SectionItem implements Serializable {
        public String title;
        public String see;
        public String id;
        public String list;
    }
}
