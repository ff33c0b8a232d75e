package com.norritra.ani.data.event;

import java.util.List;
import com.norritra.ani.data.bean.EpisodeBean;

public class EpisodeListEvent {
    public String season_id;
    public List<EpisodeBean> bean;
    public boolean status;
}
