package com.norritra.ani.data.bean;

import java.io.Serializable;

public class RequestLog implements Serializable {
    public String endTime;
    public String errorMsg;
    public String requestParam;
    public String result;
    public String startTime;
    public String url;
}
