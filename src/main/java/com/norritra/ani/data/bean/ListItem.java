/*
 * A flat record for one list entry. It has an int type and an int display_type2 beside many
 * strings and several lists of other beans: SearchMovieDetailBean2 results, Movies20Bean features
 * and charts, DataBean banners, DataBeanX topics and DataBeanS tags. Many field names repeat those
 * of MovieListResponse.DataBeanX and Movies20Bean, such as secname, moreflag, open_mode, rate, dub
 * and ss_eps. All fields are public, and there are no getters.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListItem implements Serializable {
    public int type;
    public String mlist_id;
    public String videoType;
    public String data_type;
    public ArrayList<SearchResponse.SearchMovieDetailBean2> SearchData;
    public String secdisplayname;
    public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<MovieListResponse.DataBeanX.DataBean> bannerData;
    public String secname;
    public String moreflag;
    public int page;
    public int filter_no;
    public List<MovieListResponse.DataBeanX> newTopicData;
    public String id;
    public String moreTitle;
    public String open_mode;
    public String title;
    public String cover;
    public String m_type_2;
    public String display_type;
    public String finished;
    public String ep;
    public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> featureChartsData;
    public List<MovieListResponse.DataBeanS> smallTagsData;
    public String ss_eps;
    public String total;
    public String age;
    public String dub;
    public String new_flag;
    public String quality;
    public String sub;
    public int display_type2;
    public String link1;
    public String link2;
    public String pub_date;
    public String rate;
    public String subtitle;
    public String age_rate;
    public String best;
    public String board;
    public String eps_cnts;
}
