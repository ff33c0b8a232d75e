/*
 * Wraps a DataBean of login data: seven public strings, including uid and pid, and an int val that
 * reads 0 when unset.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String uid;
        public String fav_plid;
        public String appname;
        public String fid;
        public String iconlink;
        public String master;
        public String pid;
        public int val;
    }
}
