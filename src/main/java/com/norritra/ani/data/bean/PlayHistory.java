package com.norritra.ani.data.bean;

import java.io.Serializable;

public class PlayHistory implements Serializable {
    public String listId;
    public int playProgress;
}
