package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieDetailInfo implements Serializable {
    public Object data;
    public List<RelatedMovie> list;

    public static class RelatedMovie implements Serializable {
    }
}
