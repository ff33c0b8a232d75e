package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieTVHomeBean implements Serializable {
    public Object data;
    public List<Object> list;

    public static class ListItem implements Serializable {
        public String title;
    }
}
