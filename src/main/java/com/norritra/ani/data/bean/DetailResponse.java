package com.norritra.ani.data.bean;

import java.io.Serializable;

public class DetailResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
