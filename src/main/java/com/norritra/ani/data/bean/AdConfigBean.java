/*
 * Serializable holder for an ad-config response: the payload sits under data, with a nested
 * head_link object. Field names mirror the response keys exactly because they are mapped by name.
 * Numeric switches are ints, and pattern, contact and link values are strings or string lists.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfigBean implements Serializable {
    /**
     * Null until the holder is filled from a response; readers must check it before using the
     * payload.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public int brand_ad;
        public int cmdbtn;
        public int xcd_availble;
        public String playlist_reg;
        public int banner_ad_secs;
        public int mreward;
        public int mbanner_secs;
        public int myd;
        public int ad_play_sec;
        public int line_sw_sec;
        public int play_lock_tlimit;
        public int inter_screen_ad_secs;
        public String preload;
        public String c1;
        public String tel1;
        public String whale_regular;
        public List<String> s1;
        public HeadLink head_link;
    }

    public static class HeadLink implements Serializable {
        public String link_3;
    }
}
