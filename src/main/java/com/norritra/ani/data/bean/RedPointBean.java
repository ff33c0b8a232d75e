package com.norritra.ani.data.bean;

import java.io.Serializable;

public class RedPointBean implements Serializable {
    private boolean hasPoint;

    public boolean isHasPoint() {
        return hasPoint;
    }
}
