package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String pid;
    public String fid;
    public String master;
    public String val;
    public String expires_date_ms;
    public String app_id;
    public String app_name;
    public String app_os;
    public String bb;
    public String brand_mail;
    public String brand_uid;
    public String msync;
    public String shelf;
    public String sub;
    public String tbu;
    public String ubt;
    public String logtype;
    public String user_name;
}
