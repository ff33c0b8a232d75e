package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfigBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String head_link;
        public List<Object> s1;
        public String whale_regular;
        public String ad_play_sec;
        public String banner_ad_secs;
        public int brand_ad;
        public String c1;
        public int cmdbtn;
        public String inter_screen_ad_secs;
        public String line_sw_sec;
        public String mbanner_secs;
        public String mreward;
        public String myd;
        public String play_lock_tlimit;
        public String playlist_reg;
        public String preload;
        public String tel1;
        public String xcd_availble;
    }
}
