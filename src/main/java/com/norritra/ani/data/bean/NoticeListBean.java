package com.norritra.ani.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Table("notice")
    public static class DataBean implements Serializable {
        @PrimaryKey(AssignType.BY_MYSELF)
        private String id;
        private String title;
        private String url;
        private String flag;
        private String jobid;
        private long push_time;
        private String TTid;
        private String TTname;
        private int unread;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getFlag() {
            return flag;
        }

        public String getJobid() {
            return jobid;
        }

        public long getPush_time() {
            return push_time;
        }

        public String getTTid() {
            return TTid;
        }

        public String getTTname() {
            return TTname;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
