package com.norritra.ani.data.bean;

import java.io.Serializable;

public class TabItemBean implements Serializable {
    private String resolution;
    private String sword;

    public String getResolution() {
        return resolution;
    }

    public String getSword() {
        return sword;
    }
}
