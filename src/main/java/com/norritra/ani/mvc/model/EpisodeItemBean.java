package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class EpisodeItemBean implements Serializable {
    public String yid;
}
