package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class VerifyResponse implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int val;
        private int value;
        private String fid;
        private String master;
        private String pid;
        private boolean tbu;
        private boolean ubt;
        private String expires_date_ms;
        private int logout;
        private String startTimeMillis;
        private String app_id;
        private String app_name;
        private String app_os;
        private String mail;
        private String shelf;
        private String sub;
        private String uid;
        private boolean bb;
        private String c1;
        private String c2;
        private String c3;

        public int getVal() {
            return val;
        }

        public int getValue() {
            return value;
        }

        public String getFid() {
            return fid;
        }

        public String getMaster() {
            return master;
        }

        public String getPid() {
            return pid;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public int getLogout() {
            return logout;
        }

        public String getStartTimeMillis() {
            return startTimeMillis;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_os() {
            return app_os;
        }

        public String getMail() {
            return mail;
        }

        public String getShelf() {
            return shelf;
        }

        public String getSub() {
            return sub;
        }

        public String getUid() {
            return uid;
        }

        public boolean isBb() {
            return bb;
        }

        public String getC1() {
            return c1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }
    }
}
