package com.norritra.ani.data.bean;

import java.io.Serializable;

public class EpisodeDownloadItem implements Serializable {
    public int downStatus;
    public int type;
}
