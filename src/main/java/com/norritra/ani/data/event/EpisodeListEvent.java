package com.norritra.ani.data.event;

import java.util.List;

public class EpisodeListEvent {
    public String season_id;
    public List<EpisodeBean> bean;
    public String status;
}
