package com.norritra.ani.data.bean;

import java.io.Serializable;

public class NotificationItem implements Serializable {
    private String fb_Id;
    private String flag;
    private String url;
    private String ctype;
    private String mid;
    private String TTid;
    private String TTname;
    private String title;
    private String eid;
    private String TTeps;
    private String mname;
    private String jobid;
    private String pid;
    private String push_type;
    private String sid;
    private String songname;
    private String text;
    private int type;
    private String word;
    private String fb_update_time;
    private String id;

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTTeps() {
        return TTeps;
    }

    public String getTTname() {
        return TTname;
    }

    public String getUrl() {
        return url;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getJobid() {
        return jobid;
    }

    public String getMname() {
        return mname;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getEid() {
        return eid;
    }

    public String getFlag() {
        return flag;
    }

    public String getTTid() {
        return TTid;
    }

    public String getText() {
        return text;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public void setId(String id) {
        this.id = id;
    }
}
