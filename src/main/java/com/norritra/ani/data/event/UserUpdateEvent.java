package com.norritra.ani.data.event;

import com.norritra.ani.mvc.model.UserInfo;

public class UserUpdateEvent {
    public String type;
    public UserInfo userInfo;

    public UserUpdateEvent(String type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }
}
