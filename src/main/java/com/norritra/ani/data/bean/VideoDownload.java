package com.norritra.ani.data.bean;

import java.io.Serializable;

public class VideoDownload implements Serializable {
    private String tvId;
    private String list_id;
    private String fileName;
    public String title;
    private int spare3;
    private String spare1;
    private String videoType;
    public int type;
    public String listTitle;
    public int playingType;
    public int isPlayNowUrlType;
    public int videofrom;
    public String downPosterUrl;
    public String error_Analytical_Info;

    public String getTvId() {
        return tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpare3() {
        return spare3;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }
}
