package com.norritra.ani.dservice.mservice;

import java.io.Serializable;

public class DownloadEvent implements Serializable {
    public String movieId;
    public String name;
    public String url;
    public String path;
    public String posterUrl;
    public int status;
    public int progress;
    public int videoFrom;
    public long totalSize;
    public long loadingLength;
    public long speed;
}
