/*
 * Plain serializable record of public user fields (ids, contact, profile, app and flag values)
 * with no logic. UserInfoResponse carries it as data. Every field keeps its Java default of null,
 * 0 or false until assigned.
 */
package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String uid;
    public String email;
    public String phone;
    public String user_name;
    public String user_face;
    public String user_gender;
    public String user_birth;
    public String logtype;
    public String msync;
    public String pid;
    public String pn;
    public String fid;
    public String master;
    public int val;
    public String expires_date_ms;
    public String app_id;
    public String app_name;
    public String app_os;
    public String brand_mail;
    public String brand_uid;
    public String shelf;
    public String sub;
    public boolean bb;
    public boolean tbu;
    public boolean ubt;
}
