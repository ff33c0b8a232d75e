package com.norritra.ani.data.bean;

import com.norritra.ani.mvc.model.UserInfo;

import java.io.Serializable;

public class PushUserInfoResponse implements Serializable {
    public UserInfo data;
}
