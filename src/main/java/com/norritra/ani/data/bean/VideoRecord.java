package com.norritra.ani.data.bean;

import java.io.Serializable;

public class VideoRecord implements Serializable {
    public String eps_cnts;
    public String listId;
}
