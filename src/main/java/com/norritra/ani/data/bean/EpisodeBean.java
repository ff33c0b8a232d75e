package com.norritra.ani.data.bean;

import java.io.Serializable;

public class EpisodeBean implements Serializable {
    public String id;
    public boolean isPlaying;
    public String title;
    public DownloadItemBean itemBean;
    public int viewType;
    public String eps_num;
}
