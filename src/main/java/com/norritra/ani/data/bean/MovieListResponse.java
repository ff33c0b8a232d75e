/*
 * Models a paged list of sections. The top level holds DataBeanX sections, DataBeanS shortcuts,
 * and int pagecnt and total. Each DataBeanX carries a data_type, display strings and two lists:
 * DataBean entries, and data_charts of Movies20Bean. Each DataBean can in turn hold Movies20Bean
 * lists in a20, movies_20 and tvshow_info, MovieListBean.MovieItem trees in list, and
 * ListQuery.Params pairs. Movies20Bean is the per-title record reused by ChannelResponse2,
 * DetailResponse and ListItem, so changes to it reach those beans too.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieListResponse implements Serializable {
    private List<DataBeanX> data;
    private List<DataBeanS> shortcut;
    /**
     * pagecnt and total are ints and read 0 when absent. The lists above read null when absent, so
     * callers must check for null before iterating.
     */
    private int pagecnt;
    private int total;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public List<DataBeanS> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A shortcut entry of name, val, order and type strings, as held in ListItem.smallTagsData.
     * order is the only field with a setter, so only it can be rewritten in place.
     */
    public static class DataBeanS implements Serializable {
        private String name;
        private String val;
        private String order;
        private String type;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public String getOrder() {
            return order;
        }

        public String getType() {
            return type;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * One section. Its total is a String, unlike the int total of the outer response, so the two
     * cannot be used interchangeably without parsing.
     */
    public static class DataBeanX implements Serializable {
        private String data_type;
        /**
         * Entries of the section. Each entry can carry its own nested lists, so data can run three
         * levels deep: section, entry, title.
         */
        private List<DataBean> data;
        private String secname;
        /**
         * data_charts skips the DataBean level and holds Movies20Bean records directly, the same
         * type as ListItem.featureChartsData.
         */
        private List<DataBean.Movies20Bean> data_charts;
        private String info_type;
        private String name;
        private String open_mode;
        private String playlist_key;
        private String seeall;
        private String seeall_value;
        private String cover;
        private String display_type;
        private String link1;
        private String link2;
        private String moreflag;
        private String subtitle;
        private String top_coll;
        private String total;

        public String getData_type() {
            return data_type;
        }

        /**
         * Returns the stored list itself, so changes made through it change this section.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getSecname() {
            return secname;
        }

        public List<DataBean.Movies20Bean> getData_charts() {
            return data_charts;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getName() {
            return name;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getCover() {
            return cover;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public String getTotal() {
            return total;
        }

        /**
         * One entry within a section. Private fields are reached through getters, while list,
         * cover4 and len are public and read directly. Setters exist for cover, detail, id,
         * imdb_id, order, star_name and status, so those values can be changed after loading.
         */
        public static class DataBean implements Serializable {
            private String title;
            /**
             * Key and value pairs of the shared ListQuery.Params type. The field is typed as
             * ArrayList, so whatever fills it must supply an ArrayList.
             */
            private ArrayList<ListQuery.Params> params;
            private String new_conf_value;
            private String new_conf_name;
            private String cover;
            private String name;
            private String id;
            private String t_eid;
            private String t_sid;
            private String type;
            private String api;
            /**
             * new_conf_type is an int and reads 0 when unset, while new_conf_value and
             * new_conf_name are strings and read null.
             */
            private int new_conf_type;
            private String detail;
            private String imdb_id;
            private String order;
            private String star_name;
            private String status;
            private String desc;
            /**
             * Three separate Movies20Bean lists. Each getter returns its own list, and any of them
             * can be null on its own.
             */
            private List<Movies20Bean> a20;
            private List<Movies20Bean> movies_20;
            private List<Movies20Bean> tvshow_info;
            /**
             * A public MovieListBean.MovieItem list, where each item can hold its own child items.
             */
            public List<MovieListBean.MovieItem> list;
            public String cover4;
            public String len;

            public String getTitle() {
                return title;
            }

            public ArrayList<ListQuery.Params> getParams() {
                return params;
            }

            public String getNew_conf_value() {
                return new_conf_value;
            }

            public String getNew_conf_name() {
                return new_conf_name;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getT_eid() {
                return t_eid;
            }

            public String getT_sid() {
                return t_sid;
            }

            public String getType() {
                return type;
            }

            public String getApi() {
                return api;
            }

            public int getNew_conf_type() {
                return new_conf_type;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImdb_id(String imdb_id) {
                this.imdb_id = imdb_id;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setStar_name(String star_name) {
                this.star_name = star_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public List<Movies20Bean> getA20() {
                return a20;
            }

            public List<Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            /**
             * The per-title record. Every field is a String except vp, an int, so an unset vp
             * reads 0 and unset strings read null. Values such as rate, cnts and views are
             * strings, so any arithmetic on them needs parsing first.
             */
            public static class Movies20Bean implements Serializable {
                private String id;
                private String title;
                private String rate;
                private String ep_state;
                private String cover;
                private String age_flag;
                private String dub;
                private String sub;
                private String quality;
                private String new_flag;
                private int vp;
                private String cnts;
                private String open_type;
                private String ss_eps;
                private String flag;
                private String m_type_2;
                private String pub_date;
                private String m_type;
                private String order;
                private String views;
                private String detail;
                private String imdb_id;
                private String star_name;
                private String stars;
                private String status;
                private String yid;
                /**
                 * finished and title_2 are public and have no getters, so unlike the rest they are
                 * read as fields.
                 */
                public String finished;
                public String title_2;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getRate() {
                    return rate;
                }

                public String getEp_state() {
                    return ep_state;
                }

                public String getCover() {
                    return cover;
                }

                public String getAge_flag() {
                    return age_flag;
                }

                public String getDub() {
                    return dub;
                }

                public String getSub() {
                    return sub;
                }

                public String getQuality() {
                    return quality;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public int getVp() {
                    return vp;
                }

                /**
                 * Only rate and id have setters in this class. Every other value stays as it was
                 * filled.
                 */
                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getCnts() {
                    return cnts;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getFlag() {
                    return flag;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public String getM_type() {
                    return m_type;
                }

                public String getOrder() {
                    return order;
                }

                public String getViews() {
                    return views;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDetail() {
                    return detail;
                }

                public String getImdb_id() {
                    return imdb_id;
                }

                public String getStar_name() {
                    return star_name;
                }

                public String getStars() {
                    return stars;
                }

                public String getStatus() {
                    return status;
                }

                public String getYid() {
                    return yid;
                }
            }
        }
    }
}
