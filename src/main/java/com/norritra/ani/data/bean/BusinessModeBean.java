package com.norritra.ani.data.bean;

import java.io.Serializable;

public class BusinessModeBean implements Serializable {
    private Object data;
    private int status;

    public Object getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        public static class Tab7Bean implements Serializable {
        }
    }
}
