package com.norritra.ani.data.event;

import com.norritra.ani.mvc.model.UserInfo;

public class UserUpdateEvent {
    public int type;
    public UserInfo userInfo;

    public UserUpdateEvent(int type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }
}
