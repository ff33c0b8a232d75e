package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ResourceInfo implements Serializable {
    public long contentLength;
}
