package com.norritra.ani.data.bean;

import java.io.Serializable;

public class TrailerItem implements Serializable {
    public static class TrailerBean implements Serializable {
        private int browser_count;
        private String cover;
        private String name;
        private String yid;

        public void setBrowser_count(int browser_count) {
            this.browser_count = browser_count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }
    }
}
