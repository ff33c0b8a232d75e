package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelResponse2 implements Serializable {
    private List<Object> data;
    private String conf;
    private String bgcover;

    public List<Object> getData() {
        return data;
    }

    public String getConf() {
        return conf;
    }

    public String getBgcover() {
        return bgcover;
    }

    public static class ConfBean implements Serializable {
        private String title;
        private String id;
        private List<Object> sub;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public List<Object> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
