package com.norritra.ani.data.bean;

import java.io.Serializable;

public class EpisodeItem implements Serializable {
    public boolean isPlaying;
    public String num;
}
