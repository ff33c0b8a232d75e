package com.norritra.ani.data.bean;

import java.io.Serializable;

public class DownloadInfoBean implements Serializable {
    public String path;
    public int type;
    public String local_address;
}
