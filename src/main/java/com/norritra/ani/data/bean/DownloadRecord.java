package com.norritra.ani.data.bean;

import java.io.Serializable;

public class DownloadRecord implements Serializable {
    public String downStatus;
    private String tvId;
    private String list_id;
    private String progress;
    public int type;
    public String downPosterUrl;
    public String downUrl;
    public String fileName;
    public String listTitle;
    public String path;
    public String title;

    public String getDownStatus() {
        return downStatus;
    }

    public String getTvId() {
        return tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public String getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }
}
