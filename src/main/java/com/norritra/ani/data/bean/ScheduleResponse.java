package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ScheduleResponse implements Serializable {
    public java.util.List<ScheduleItem> data;

    public static class ScheduleItem implements Serializable {
        private String id;
        private String time;
        private String title;
        private String type;
        private String cover;
        private String eps;
        private int order;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getEps() {
            return eps;
        }

        public int getOrder() {
            return order;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
