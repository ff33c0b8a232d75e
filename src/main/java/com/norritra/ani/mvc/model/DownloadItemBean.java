/*
 * Serializable holder for one download's state: the public yid, status and type codes, progress
 * and total size. downType can be set but has no getter in this class, so it travels only with the
 * serialized object or through direct field access.
 */
package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class DownloadItemBean implements Serializable {
    public String yid;
    private int downStatus;
    private int downType;
    private int progress;
    private long totalSize;

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
