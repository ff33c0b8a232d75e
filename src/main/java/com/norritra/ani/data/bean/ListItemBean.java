package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ListItemBean implements Serializable {
    public boolean isSelect;
    public int type;
}
