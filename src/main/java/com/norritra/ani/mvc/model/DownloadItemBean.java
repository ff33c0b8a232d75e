package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class DownloadItemBean implements Serializable {
    private int downStatus;
    private int downType;
    private String progress;
    private String totalSize;
    public String yid;

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }
}
