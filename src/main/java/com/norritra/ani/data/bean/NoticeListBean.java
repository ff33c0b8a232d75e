package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String flag;
        private String url;
        private String id;
        private String jobid;
        private String push_time;
        private String TTid;
        private String TTname;
        private String title;
        private int unread;

        public String getFlag() {
            return flag;
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getJobid() {
            return jobid;
        }

        public String getPush_time() {
            return push_time;
        }

        public String getTTid() {
            return TTid;
        }

        public String getTTname() {
            return TTname;
        }

        public String getTitle() {
            return title;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
