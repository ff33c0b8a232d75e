/*
 * Describes one title. data holds string fields, a logout int, a list of strings in ssn_list, and
 * eps_dict, a map from string keys to EpisodeBean lists. list holds SectionBean.SectionItem
 * entries.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MovieDetailBean implements Serializable {
    public DataBean data;
    public List<SectionBean.SectionItem> list;

    public static class DataBean implements Serializable {
        public String title;
        public String cover;
        public String ep;
        public String pub_date;
        public String genres;
        public String z_type;
        public String ua;
        public String play_lock;
        public int logout;
        public List<String> ssn_list;
        public Map<String, List<EpisodeBean>> eps_dict;
    }
}
